/*
 * Dagger component over ServiceModule and PreferenceModule that declares no provision or injection
 * methods.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.dagger.modules.PreferenceModule;
import com.cyrenex.music.dagger.modules.ServiceModule;

import dagger.Component;

@Component(modules = {ServiceModule.class, PreferenceModule.class})
public interface RoamComponent {
}
