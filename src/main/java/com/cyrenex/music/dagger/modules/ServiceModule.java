/*
 * Empty Dagger module; ServiceProviderFactory only checks that an instance was supplied.
 */
package com.cyrenex.music.dagger.modules;

import dagger.Module;

@Module
public class ServiceModule {

}
