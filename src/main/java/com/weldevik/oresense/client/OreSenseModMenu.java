/*
 * Gives Mod Menu a factory that builds the settings screen from its parent screen.
 */
package com.weldevik.oresense.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class OreSenseModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<OreSenseSettingsScreen> getModConfigScreenFactory() {
        return OreSenseSettingsScreen::new;
    }
}
