/*
 * Narrows the return types of the inherited Glide superclass so that chained calls keep the
 * AppRequestBuilder type instead of falling back to the superclass type. Every method forwards its
 * arguments unchanged to the superclass method of the same name and casts the result, and the
 * class adds no fields of its own. AppRequestManager.d creates instances and passes itself as
 * requestManager. Each cast succeeds only if the superclass returns this object or another
 * instance of this class; any other result throws ClassCastException at the call.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.i_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.bumptech.glide.m_2;

import h0.k_2;

public class AppRequestBuilder<TranscodeType> extends l_2<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in app.glide can create builders; the arguments reach the
     * superclass in the same order.
     */
    AppRequestBuilder(
            com.bumptech.glide.c_2 glide,
            m_2 requestManager,
            Class<TranscodeType> transcodeClass,
            Context context
    ) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * If the superclass gains another method that returns its own type, add a matching override
     * here, or chains that call it lose the AppRequestBuilder type from that point on.
     */
    @Override
    public AppRequestBuilder<TranscodeType> w0(y0.e options) {
        return (AppRequestBuilder<TranscodeType>) super.w0(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(y0.a_2 arg0) {
        return (AppRequestBuilder<TranscodeType>) super.a(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public AppRequestBuilder<TranscodeType> d() {
        return (AppRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public AppRequestBuilder<TranscodeType> e() {
        return (AppRequestBuilder<TranscodeType>) super.e();
    }

    /**
     * Returns the superclass copy typed as AppRequestBuilder; the cast holds only if that copy
     * keeps this object's runtime class.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> h(Class<?> arg0) {
        return (AppRequestBuilder<TranscodeType>) super.h(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> j(j0.a_2 arg0) {
        return (AppRequestBuilder<TranscodeType>) super.j(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k(n_2 arg0) {
        return (AppRequestBuilder<TranscodeType>) super.k(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> l(int arg0) {
        return (AppRequestBuilder<TranscodeType>) super.l(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> m(Drawable arg0) {
        return (AppRequestBuilder<TranscodeType>) super.m(arg0);
    }

    /**
     * K0, L0, M0 and N0 take a Uri, an Integer, any Object and a String respectively; they are
     * separate methods, not overloads, so the caller picks one by name.
     */
    @Override
    public AppRequestBuilder<TranscodeType> K0(Uri arg0) {
        return (AppRequestBuilder<TranscodeType>) super.K0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> L0(Integer arg0) {
        return (AppRequestBuilder<TranscodeType>) super.L0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> M0(Object arg0) {
        return (AppRequestBuilder<TranscodeType>) super.M0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> N0(String arg0) {
        return (AppRequestBuilder<TranscodeType>) super.N0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> X() {
        return (AppRequestBuilder<TranscodeType>) super.X();
    }

    @Override
    public AppRequestBuilder<TranscodeType> Y() {
        return (AppRequestBuilder<TranscodeType>) super.Y();
    }

    @Override
    public AppRequestBuilder<TranscodeType> Z() {
        return (AppRequestBuilder<TranscodeType>) super.Z();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a0() {
        return (AppRequestBuilder<TranscodeType>) super.a0();
    }

    /**
     * Both ints are passed on in the same order and are not range-checked here; any validation
     * belongs to the superclass.
     */
    @Override
    public AppRequestBuilder<TranscodeType> d0(int arg0, int arg1) {
        return (AppRequestBuilder<TranscodeType>) super.d0(arg0, arg1);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e0(int arg0) {
        return (AppRequestBuilder<TranscodeType>) super.e0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f0(Drawable arg0) {
        return (AppRequestBuilder<TranscodeType>) super.f0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g0(i_2 arg0) {
        return (AppRequestBuilder<TranscodeType>) super.g0(arg0);
    }

    /**
     * The second argument is typed Object, so nothing here checks that it suits the first; any
     * such check lies in the superclass.
     */
    @Override
    public AppRequestBuilder<TranscodeType> m0(h0.f_2 arg0, Object arg1) {
        return (AppRequestBuilder<TranscodeType>) super.m0(arg0, arg1);
    }

    @Override
    public AppRequestBuilder<TranscodeType> n0(h0.e arg0) {
        return (AppRequestBuilder<TranscodeType>) super.n0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> o0(float arg0) {
        return (AppRequestBuilder<TranscodeType>) super.o0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> p0(boolean arg0) {
        return (AppRequestBuilder<TranscodeType>) super.p0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> q0(Resources.Theme arg0) {
        return (AppRequestBuilder<TranscodeType>) super.q0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> s0(k_2 arg0) {
        return (AppRequestBuilder<TranscodeType>) super.s0(arg0);
    }

    /**
     * The bound ? super TranscodeType accepts an argument written for TranscodeType or any
     * supertype of it: an AppRequestBuilder<Bitmap> accepts an n_2<?, Object> but not an n_2<?,
     * String>.
     */
    @Override
    public AppRequestBuilder<TranscodeType> R0(com.bumptech.glide.n_2<?, ? super TranscodeType> arg0) {
        return (AppRequestBuilder<TranscodeType>) super.R0(arg0);
    }

    @Override
    public AppRequestBuilder<TranscodeType> v0(boolean arg0) {
        return (AppRequestBuilder<TranscodeType>) super.v0(arg0);
    }
}
