package app.di;

/**
 * Base of ActivityRetainedComponentImpl. It declares no members of its own.
 */
public abstract class ActivityRetainedInjectorBase implements s5.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2, x5.a_2 {
}
