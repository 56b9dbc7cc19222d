/*
 * Final options type that narrows each inherited return type to AppRequestOptions, so chained
 * option calls keep this type. Every method forwards its arguments unchanged to the superclass and
 * casts the result, adding no state. AppRequestManager.z depends on it: options of this class pass
 * straight through there, and any other options object is handed to a on a fresh instance. Each
 * cast holds only if the superclass returns this object or another AppRequestOptions.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.i_2;
import com.bumptech.glide.load.resource.bitmap.n_2;

import h0.k_2;

public final class AppRequestOptions extends y0.f_2 implements Cloneable {
    /**
     * AppRequestManager.z calls this as new AppRequestOptions().a(other), so the value it passes
     * up is whatever this override returns, cast to AppRequestOptions.
     */
    @Override
    public AppRequestOptions a(y0.a_2 arg0) {
        return (AppRequestOptions) super.a(arg0);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions h(Class<?> arg0) {
        return (AppRequestOptions) super.h(arg0);
    }

    @Override
    public AppRequestOptions j(j0.a_2 arg0) {
        return (AppRequestOptions) super.j(arg0);
    }

    @Override
    public AppRequestOptions k(n_2 arg0) {
        return (AppRequestOptions) super.k(arg0);
    }

    @Override
    public AppRequestOptions l(int arg0) {
        return (AppRequestOptions) super.l(arg0);
    }

    @Override
    public AppRequestOptions m(Drawable arg0) {
        return (AppRequestOptions) super.m(arg0);
    }

    /**
     * n and o have no override in AppRequestBuilder, so check both override lists when adding a
     * method to either class.
     */
    @Override
    public AppRequestOptions n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public AppRequestOptions o(h0.b_2 arg0) {
        return (AppRequestOptions) super.o(arg0);
    }

    @Override
    public AppRequestOptions X() {
        return (AppRequestOptions) super.X();
    }

    @Override
    public AppRequestOptions Y() {
        return (AppRequestOptions) super.Y();
    }

    @Override
    public AppRequestOptions Z() {
        return (AppRequestOptions) super.Z();
    }

    @Override
    public AppRequestOptions a0() {
        return (AppRequestOptions) super.a0();
    }

    /**
     * Both ints keep their order, and no range check happens here.
     */
    @Override
    public AppRequestOptions d0(int arg0, int arg1) {
        return (AppRequestOptions) super.d0(arg0, arg1);
    }

    @Override
    public AppRequestOptions e0(int arg0) {
        return (AppRequestOptions) super.e0(arg0);
    }

    @Override
    public AppRequestOptions f0(Drawable arg0) {
        return (AppRequestOptions) super.f0(arg0);
    }

    @Override
    public AppRequestOptions g0(i_2 arg0) {
        return (AppRequestOptions) super.g0(arg0);
    }

    /**
     * As in AppRequestBuilder, the value is typed Object and is not checked against the first
     * argument here.
     */
    @Override
    public AppRequestOptions m0(h0.f_2 arg0, Object arg1) {
        return (AppRequestOptions) super.m0(arg0, arg1);
    }

    @Override
    public AppRequestOptions n0(h0.e arg0) {
        return (AppRequestOptions) super.n0(arg0);
    }

    @Override
    public AppRequestOptions o0(float arg0) {
        return (AppRequestOptions) super.o0(arg0);
    }

    @Override
    public AppRequestOptions p0(boolean arg0) {
        return (AppRequestOptions) super.p0(arg0);
    }

    @Override
    public AppRequestOptions q0(Resources.Theme arg0) {
        return (AppRequestOptions) super.q0(arg0);
    }

    @Override
    public AppRequestOptions s0(k_2 arg0) {
        return (AppRequestOptions) super.s0(arg0);
    }

    @Override
    public AppRequestOptions v0(boolean arg0) {
        return (AppRequestOptions) super.v0(arg0);
    }
}
