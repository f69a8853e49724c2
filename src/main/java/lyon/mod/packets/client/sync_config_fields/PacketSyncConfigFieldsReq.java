/*
 * Carries a map from field name to a (class, value) pair, written as one NBT compound. Each entry
 * is a child compound under the key "0", "1" and so on, holding the tags Name, Class and Value.
 * classNameMap links the four supported boxed types to the strings "int", "bool", "float" and
 * "string" in both directions. toBytes numbers the entries in the map's key order, while fromBytes
 * reads from index 0 upward and stops at the first missing index. The no-argument constructor
 * leaves the map null until fromBytes fills it.
 */
package lyon.mod.packets.client.sync_config_fields;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import scala.Tuple2;

public class PacketSyncConfigFieldsReq implements IMessage
{
	
	/**
	 * Maps each name to the Class of its value and the value itself, where the Class must be a key
	 * in classNameMap to round-trip.
	 */
	private Map<String, Tuple2<Class, Object>> fieldsToSync;
	
	/**
	 * Written through inverse() to get the Class string and read forward to get the type back.
	 */
	private static BiMap<String, Class> classNameMap = HashBiMap.<String, Class>create();
	
	static
	{
		classNameMap.put("int", Integer.class);
		classNameMap.put("bool", Boolean.class);
		classNameMap.put("float", Float.class);
		classNameMap.put("string", String.class);
	}
	
	public PacketSyncConfigFieldsReq()
	{}
	
	public PacketSyncConfigFieldsReq(final Map<String, Tuple2<Class, Object>> fieldsToSync)
	{
		this.fieldsToSync = fieldsToSync;
	}
	
	public Map<String, Tuple2<Class, Object>> getFieldsToSync()	{ return this.fieldsToSync; }
	
	
	@Override
	public void fromBytes(final ByteBuf buf)
	{
		this.fieldsToSync = new HashMap<String, Tuple2<Class, Object>>();
		
		NBTTagCompound nbt = ByteBufUtils.readTag(buf);
		
		// Reads consecutive keys "0", "1" and so on, stopping at the first index for which
		// func_74764_b is false.
		for (int i = 0; nbt.func_74764_b(Integer.toString(i)); ++i)
		{
			NBTTagCompound entry = nbt.func_74775_l(Integer.toString(i));
			
			// An entry missing Name, Class or Value is skipped, but the loop goes on to the next
			// index.
			if (entry.func_74764_b("Name") && entry.func_74764_b("Class") && entry.func_74764_b("Value"))
			{
				Class type = classNameMap.get(entry.func_74779_i("Class"));
				Object value = null;
				
				if (type == Integer.class) { value = entry.func_74762_e("Value"); }
				else if (type == Boolean.class) { value = entry.func_74767_n("Value"); }
				else if (type == Float.class) { value = entry.func_74760_g("Value"); }
				else if (type == String.class) { value = entry.func_74779_i("Value"); }
				
				this.fieldsToSync.put(entry.func_74779_i("Name"), new Tuple2<Class, Object>(type, type.cast(value)));
			}
		}
	}
	
	@Override
	public void toBytes(final ByteBuf buf)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		
		// Index i is the name's position in the key set's array. For example, a map with two names
		// writes the keys "0" and "1".
		for (int i = 0; i < this.fieldsToSync.size(); ++i)
		{
			String name = this.fieldsToSync.keySet().toArray(new String[0])[i];
			
			nbt.func_74782_a(Integer.toString(i), writeMapEntryToNBT(name, this.fieldsToSync.get(name)._1, this.fieldsToSync.get(name)._2));
		}
		
		ByteBufUtils.writeTag(buf, nbt);
	}
	
	public static NBTTagCompound writeMapEntryToNBT(final String name, final Class type, final Object value)
	{
		// Returns null when any argument is null or the value is not an instance of the type. For
		// example, Integer.class with "5" gives null. A type outside the four gets only the Name
		// tag.
		if (name == null | type == null | value == null || !type.isInstance(value)) { return null; }
		
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("Name", name);
		
		if (type == Integer.class)
		{
			nbt.func_74778_a("Class", classNameMap.inverse().get(type));
			nbt.func_74768_a("Value", (int)value);
		}
		else if (type == Boolean.class)
		{
			nbt.func_74778_a("Class", classNameMap.inverse().get(type));
			nbt.func_74757_a("Value", (boolean)value);
		}
		else if (type == Float.class)
		{
			nbt.func_74778_a("Class", classNameMap.inverse().get(type));
			nbt.func_74776_a("Value", (float)value);
		}
		else if (type == String.class)
		{
			nbt.func_74778_a("Class", classNameMap.inverse().get(type));
			nbt.func_74778_a("Value", (String)value);
		}
		
		return nbt;
	}
	
}
