/*
 * Dagger component over ServiceModule alone, declaring no methods.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.dagger.modules.ServiceModule;

import dagger.Component;

@Component(modules = {ServiceModule.class})
public interface ImServiceComponent {
}
