/*
 * Raw-typed AndroidInjector with a nested raw Factory builder; declares no members.
 */
package app.environment;

public interface BottomSheetSubcomponent extends dagger.android.AndroidInjector {
  public interface Builder extends dagger.android.AndroidInjector.Factory {
  }
}
