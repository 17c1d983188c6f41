/*
 * Abstract root component type that joins the TranslatorApp injector with Hilt's retained-builder
 * entry point; AppComponentImpl extends it.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppInjectorBase
        implements TranslatorAppInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent { }
