/*
 * Declares a Dagger component over ClientsModule and PreferenceModule, with no injection or
 * provision methods.
 */
package com.cyrenex.music.dagger.component;

import com.cyrenex.music.dagger.modules.ClientsModule;
import com.cyrenex.music.dagger.modules.PreferenceModule;
import dagger.Component;

@Component(
    modules = {
        ClientsModule.class,
        PreferenceModule.class,
    }
)
public interface FullComponent {

}
