/*
 * Dagger component over PreferenceModule and ClientsModule that declares no provision or injection
 * methods.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.dagger.modules.ClientsModule;
import com.cyrenex.music.dagger.modules.PreferenceModule;

import dagger.Component;

@Component(modules = {PreferenceModule.class, ClientsModule.class})
public interface ChatComponent {
}
