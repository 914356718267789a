/*
 * Holds the single shared MineTweakerAirdropRecipes and creates it on the first getInstance call;
 * building it also registers MineTweakerAirdrop with MineTweaker.
 */
package ru.quateria.airdrop.minetweaker;

import minetweaker.MineTweakerAPI;

public class RecipesManager {

    public MineTweakerAirdropRecipes mineTweakerAirdropRecipes = new MineTweakerAirdropRecipes();

    private static RecipesManager instance;

    public RecipesManager() {
        MineTweakerAPI.registerClass(MineTweakerAirdrop.class);
    }

    public static RecipesManager getInstance() {
        // The instance is created on the first call, and MineTweaker registration happens only
        // then.
        if (isNull(instance)) {
            instance = new RecipesManager();
        }
        return instance;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }
}
