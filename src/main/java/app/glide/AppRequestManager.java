/*
 * Hands out AppRequestBuilder instances from d and makes every options object passed up through z
 * an AppRequestOptions. The casts in e, l, p, t and u hold only if the superclass produces those
 * builders through d.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.m_2;

import java.io.File;

import v0.j_2;
import v0.p_2;

public class AppRequestManager extends m_2 {
    public AppRequestManager(
            com.bumptech.glide.c_2 glide,
            j_2 lifecycle,
            p_2 treeNode,
            Context context
    ) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> d(Class<ResourceType> resourceClass) {
        // a and b are inherited fields passed by position as the builder's glide and context, and
        // this manager becomes its requestManager.
        return new AppRequestBuilder<ResourceType>(a, this, resourceClass, b);
    }

    @Override
    public AppRequestBuilder<Bitmap> e() {
        return (AppRequestBuilder<Bitmap>) super.e();
    }

    @Override
    public AppRequestBuilder<Drawable> l() {
        return (AppRequestBuilder<Drawable>) super.l();
    }

    @Override
    public AppRequestBuilder<File> p() {
        return (AppRequestBuilder<File>) super.p();
    }

    @Override
    public AppRequestBuilder<Drawable> t(Integer arg0) {
        return (AppRequestBuilder<Drawable>) super.t(arg0);
    }

    @Override
    public AppRequestBuilder<Drawable> u(String arg0) {
        return (AppRequestBuilder<Drawable>) super.u(arg0);
    }

    @Override
    protected void z(y0.f_2 arg0) {
        // A null argument fails the instanceof test and takes the else branch, the same as any
        // options object of another type.
        if (arg0 instanceof AppRequestOptions) {
            super.z(arg0);
        } else {
            super.z(new AppRequestOptions().a(arg0));
        }
    }
}
