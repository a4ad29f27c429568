/*
 * Dagger component over ServiceModule, PreferenceModule and ClientsModule that declares no
 * provision or injection methods of its own.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.dagger.modules.ClientsModule;
import com.cyrenex.music.dagger.modules.PreferenceModule;
import com.cyrenex.music.dagger.modules.ServiceModule;

import dagger.Component;

@Component(modules = {ServiceModule.class, PreferenceModule.class, ClientsModule.class})
public interface AppComponent {
}
