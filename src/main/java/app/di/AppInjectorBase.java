package app.di;

/**
 * Return type of Builder.build(). AppComponentImpl is the implementation shown.
 */
public abstract class AppInjectorBase
        implements TranslatorAppInjector, dagger.hilt.android.internal.managers.b_2.b_3, x5.a_2 { }
