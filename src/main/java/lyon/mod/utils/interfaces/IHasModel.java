package lyon.mod.utils.interfaces;

/**
 * Implemented by items and blocks that register their own item models when models are loaded.
 */
public interface IHasModel
{
	public void registerModels();
}
