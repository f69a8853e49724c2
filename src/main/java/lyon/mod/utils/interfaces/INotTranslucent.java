package lyon.mod.utils.interfaces;

/**
 * Marks an item whose block model is drawn without the translucent pass when held.
 */
public interface INotTranslucent
{
}
