/*
 * BaseFragment shown as a dialog: onCreateDialog returns a Material BottomSheetDialog built from
 * the fragment's context and theme, and all presenter wiring is inherited.
 */
package app.ui4;

import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BottomSheetFragment<V extends ScreenPresenter, B extends ViewDataBinding> extends BaseFragment<V, B> {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new BottomSheetDialog(requireContext(), getTheme());
	}
}
