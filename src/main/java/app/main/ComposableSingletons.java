/*
 * Holds one composable lambda, created at class load from ComposableLambdaHolder with a fixed key
 * and tracked set to false; getLambda returns it.
 */
package app.main;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
  public static final ComposableSingletons INSTANCE = new ComposableSingletons();

  public static Function2 lambda = ComposableLambdaKt.composableLambdaInstance(1225652199, false, ComposableLambdaHolder.INSTANCE);

  public final Function2 getLambda() {
    return lambda;
  }
}
