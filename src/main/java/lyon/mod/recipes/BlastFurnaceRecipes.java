/*
 * Holds a single shared table of two-input furnace recipes, each mapping an ordered pair of items
 * to a result item, experience, cook time and a min–max output count. The constructor fills the
 * table through addBlastRecipe, which rejects invalid or already present pairs. isRecipeExisting,
 * getResult, getCookTime and getExperience all find entries through getKey, which matches stored
 * keys by content. getResult picks a random count that is clamped to the caller's free space.
 */
package lyon.mod.recipes;

import java.util.HashMap;
import java.util.Map;

import lyon.mod.init.ItemInit;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import scala.Tuple5;

public class BlastFurnaceRecipes 
{
	public static final BlastFurnaceRecipes INSTANCE = new BlastFurnaceRecipes();
	
	/**
	 * Values are ordered result, experience, cook time, min count, max count, and each key is a
	 * two-element array in input order.
	 */
	private Map<Item[], Tuple5<Item, Float, Integer, Integer, Integer>> recipes = new HashMap<Item[], Tuple5<Item, Float, Integer, Integer, Integer>>();
	
	public static BlastFurnaceRecipes getInstance() 
	{
        return INSTANCE;
    }
	
	public BlastFurnaceRecipes() 
	{
		this.addBlastRecipe(Item.func_150898_a(Blocks.field_150343_Z), Items.field_151042_j, ItemInit.ULTRAHARD_STEEL_INGOT, 1, 900, 1, 1);
		this.addBlastRecipe(Items.field_151045_i, ItemInit.ULTRAHARD_STEEL_INGOT, ItemInit.REINFORCED_DIAMOND, 1, 600, 1, 1);
		// Pairs with distinct inputs are registered in both orders, as in the next line, because
		// lookups compare slot by slot and a reversed pair would not match.
		this.addBlastRecipe(Item.func_150898_a(Blocks.field_150366_p), Item.func_150898_a(Blocks.field_150350_a), Items.field_151042_j, 1, 400, 1, 2);
		this.addBlastRecipe(Item.func_150898_a(Blocks.field_150350_a), Item.func_150898_a(Blocks.field_150366_p), Items.field_151042_j, 1, 400, 1, 2);
		this.addBlastRecipe(Item.func_150898_a(Blocks.field_150366_p), Item.func_150898_a(Blocks.field_150366_p), Items.field_151042_j, 2, 400, 2, 4);
		this.addBlastRecipe(Item.func_150898_a(Blocks.field_150352_o), Item.func_150898_a(Blocks.field_150350_a), Items.field_151043_k, 1, 400, 1, 2);
		this.addBlastRecipe(Item.func_150898_a(Blocks.field_150350_a), Item.func_150898_a(Blocks.field_150352_o), Items.field_151043_k, 1, 400, 1, 2);
		this.addBlastRecipe(Item.func_150898_a(Blocks.field_150352_o), Item.func_150898_a(Blocks.field_150352_o), Items.field_151043_k, 2, 400, 2, 4);
	}
	
	public void addBlastRecipe(Item input1, Item input2, Item result, float experience, int cookTime, int minCount, int maxCount) 
	{
		// An invalid recipe, or a pair that is already registered, is dropped without error, so
		// the first registration of a pair wins.
		if (input1 != null && input2 != null && result != null && experience >= 0 && cookTime >= 0 && minCount >= 0 && maxCount >= 0 && maxCount >= minCount && !isRecipeExisting(new ItemStack(input1), new ItemStack(input2))) 
		{
			this.recipes.put(new Item[] {input1, input2}, new Tuple5<Item, Float, Integer, Integer, Integer>(result, experience, cookTime, minCount, maxCount));
		}
	}
	
	public boolean isRecipeExisting(ItemStack input1, ItemStack input2) 
	{
		if (this.getKey(new Item[] {input1.func_77973_b(), input2.func_77973_b()}) != null) 
		{
			return true;
		}
		return false;
	}
	
	public ItemStack getResult(ItemStack input1, ItemStack input2, int spaceLeft) 
	{
		if (this.isRecipeExisting(input1, input2)) 
		{
			Tuple5<Item, Float, Integer, Integer, Integer> recipe = this.recipes.get(this.getKey(new Item[] {input1.func_77973_b(), input2.func_77973_b()}));
			
			return new ItemStack(recipe._1(), this.getRandomCount(recipe._4(), recipe._5(), spaceLeft));
		}
		else 
		{
			return ItemStack.field_190927_a;	
		}	
	}
	
	public int getCookTime(ItemStack input1, ItemStack input2) 
	{
		if (this.isRecipeExisting(input1, input2)) 
		{
			Tuple5<Item, Float, Integer, Integer, Integer> recipe = this.recipes.get(this.getKey(new Item[] {input1.func_77973_b(), input2.func_77973_b()}));
			
			return recipe._3();
		}
		else 
		{
			// A result of -1 means no recipe; a real cook time can't be negative, because
			// addBlastRecipe requires it to be zero or more.
			return -1;
		}
	}
	
	public Float getExperience(ItemStack input1, ItemStack input2) 
	{
		if (this.isRecipeExisting(input1, input2)) 
		{
			return this.recipes.get(this.getKey(new Item[] {input1.func_77973_b(), input2.func_77973_b()}))._2();
		}
		else 
		{
			return 0F;
		}
	}
	
	private int getRandomCount(int min, int max, int spaceLeft) 
	{
		// Max is first clamped to spaceLeft, and if that drops it below min the count is 0; for
		// example min 2, max 4 and spaceLeft 1 gives 0.
		if (max > spaceLeft)
		{
			max = spaceLeft;
		}
		if (min > max) 
		{
			return 0;
		}
		
		int diff = max - min;
		
		// Rounding min plus a fraction of diff makes the end values half as likely as the inner
		// ones: for 2 to 4, 2 and 4 each come up about 25% of the time and 3 about 50%.
		return (int) Math.round(min + (Math.random() * diff));
	}
	
	// Array keys have identity hashing, so the stored key is found by comparing contents
	private Item[] getKey(Item[] key) 
	{
		if (key != null && key.length == 2) 
		{
			for (int i = 0; i < this.recipes.keySet().size(); i++) 
			{
				Item[] storedKey = this.recipes.keySet().toArray(new Item[0][])[i];
				if (storedKey.length == 2 && storedKey[0] == key[0] && storedKey[1] == key[1])
				{
					return storedKey;
				}
			}
		}
		
		return null;
	}
}
