/*
 * Declares a Dagger component over ClientsModule with no methods of its own; ComponentImpl
 * implements it.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.dagger.modules.ClientsModule;
import dagger.Component;

@Component(
    modules = ClientsModule.class
)
public interface BaseComponent {

}
