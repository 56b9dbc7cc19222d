/*
 * Dagger factory with no dependencies: create returns one shared factory, built lazily by the
 * holder class, yet every get builds a fresh CsatPromptGate.
 */
package app.csat;

import dagger.internal.Factory;

public final class SearchFactory implements Factory<CsatPromptGate> {
  @Override
  public CsatPromptGate get() {
    return newInstance();
  }

  public static SearchFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CsatPromptGate newInstance() {
    return new CsatPromptGate();
  }

  private static final class InstanceHolder {
    static final SearchFactory INSTANCE = new SearchFactory();
  }
}
