package app.di;

/**
 * Base of ViewModelComponentImpl, which ViewModelComponentBuilder.a() returns.
 */
public abstract class ViewModelInjectorBase implements s5.c_2, v5.c_2.b_2, x5.a_2 {
}
