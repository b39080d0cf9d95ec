// Stand-in for Avaritia: an item or block that registers its own models.
package morph.avaritia.api.registration;

public interface IModelRegister {
    void registerModels();
}
