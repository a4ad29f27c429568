/*
 * Dagger component over ServiceModule and ClientsModule that declares no provision or injection
 * methods.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.dagger.modules.ClientsModule;
import com.cyrenex.music.dagger.modules.ServiceModule;

import dagger.Component;

@Component(modules = {ServiceModule.class, ClientsModule.class})
public interface ServiceClientComponent {
}
