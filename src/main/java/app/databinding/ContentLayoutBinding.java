/*
 * Abstract binding base that holds typed references to seventeen views of one layout (app bar,
 * toolbar, a header with a logo, a set of text labels, a divider and two linear layouts), so
 * subclasses and callers can reach them without lookups. Its constructor hands the binding
 * component, root view and observed-field count to ViewDataBinding, then stores each view in a
 * final public field, so the references stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.config2.DataLoader;

public abstract class ContentLayoutBinding extends ViewDataBinding {

	public final AppBarLayout appBar;
	public final LinearLayout contentLayout;
	public final AppCompatTextView titleView;
	public final AppCompatTextView subtitleView;
	public final AppCompatTextView primaryLabel;
	public final AppCompatTextView secondaryLabel;
	public final AppCompatTextView tertiaryLabel;
	public final View divider;
	public final ConstraintLayout headerLayout;
	public final ImageView logoImage;
	public final AppCompatTextView actionLabel;
	public final AppCompatTextView detailLabel;
	public final AppCompatTextView infoLabel;
	public final AppCompatTextView footerLabel;
	public final AppCompatTextView captionLabel;
	public final Toolbar toolbar;
	public final LinearLayout rootLayout;
	protected DataLoader mViewState;

	/**
	 * Subclasses must pass the views in this parameter order, which starts with rootLayout and
	 * differs from the field order above; swapping two views of the same type, such as two of the
	 * text labels, still compiles but wires the wrong view to the field.
	 */
	protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, AppBarLayout appBar, LinearLayout contentLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel, AppCompatTextView tertiaryLabel, View divider, ConstraintLayout headerLayout, ImageView logoImage, AppCompatTextView actionLabel, AppCompatTextView detailLabel, AppCompatTextView infoLabel, AppCompatTextView footerLabel, AppCompatTextView captionLabel, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);

		this.appBar = appBar;
		this.contentLayout = contentLayout;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.primaryLabel = primaryLabel;
		this.secondaryLabel = secondaryLabel;
		this.tertiaryLabel = tertiaryLabel;
		this.divider = divider;
		this.headerLayout = headerLayout;
		this.logoImage = logoImage;
		this.actionLabel = actionLabel;
		this.detailLabel = detailLabel;
		this.infoLabel = infoLabel;
		this.footerLabel = footerLabel;
		this.captionLabel = captionLabel;
		this.toolbar = toolbar;
		this.rootLayout = rootLayout;
	}
}
