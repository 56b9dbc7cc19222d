/*
 * Forwards lifecycle calls to a LifecycleListener that a subclass builds later, and holds back
 * calls that arrive before it exists. onCreate, onStart and onResume become tasks. When a listener
 * is present a task runs at once. Otherwise the task is queued, any bundle is kept in savedState,
 * and initializeDelegate is asked to build the listener, receiving a DelegateQueueFlusher that
 * replays the queue. onPause, onStop and onDestroy call the listener when present and otherwise
 * trim queued tasks. The static accessors give the flusher and the tasks reach into the private
 * state.
 */
package app.lifecycle3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;

import connection.AutocompleteSubcomponent;

import java.util.LinkedList;

public abstract class LifecycleDelegate {

    /**
     * Fills frameLayout with a vertical container holding a message. A button is added only when
     * d(...) returns an intent. The message and the button label both come from
     * AutocompleteSubcomponent, using the int from i(context).
     */
    public static void showPlayServicesError(FrameLayout frameLayout) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.q();
        Context context = frameLayout.getContext();
        int errorCode = googleApiAvailability.i(context);
        String errorString = AutocompleteSubcomponent.getErrorMessage(context, errorCode);
        String buttonName = AutocompleteSubcomponent.getErrorButtonText(context, errorCode);

        LinearLayout container = new LinearLayout(frameLayout.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(container);

        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(errorString);
        container.addView(textView);

        Intent intent = googleApiAvailability.d(context, errorCode, null);
        if (intent != null) {
            Button button = new Button(context);
            // A fixed platform id makes the button findable with findViewById.
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            button.setText(buttonName);
            container.addView(button);
            button.setOnClickListener(new AutocompleteFragmentSubcomponentG(context, intent));
        }
    }

    /**
     * Created once per delegate and passed on every initializeDelegate call, so every call shares
     * the same flusher and queue.
     */
    private final DelegateCallback delegateCallback = new DelegateQueueFlusher(this);

    /**
     * Null until the flusher sets it; each lifecycle method branches on it.
     */
    private LifecycleListener delegate;
    private Bundle savedState;
    /**
     * Created on the first queued task, so it is null before then.
     */
    private LinkedList pendingTasks;

    /**
     * Pops tasks from the tail while their state is at least i, and stops at the first lower one.
     * Example with onStop's 4: a queue of SaveStateTask(1) then StartTask(4) loses StartTask and
     * keeps SaveStateTask.
     */
    private void removePendingTasksFrom(int i) {
        while(!this.pendingTasks.isEmpty() && ((LifecycleTask)this.pendingTasks.getLast()).getState() >= i) {
            this.pendingTasks.removeLast();
        }
    }

    private void enqueueTask(Bundle bundle, LifecycleTask task) {
        if(this.delegate != null) {
            task.run(this.delegate);
            return;
        }

        if(this.pendingTasks == null) {
            this.pendingTasks = new LinkedList();
        }

        // The task is queued before initializeDelegate, so a subclass that calls back at once
        // still finds it to replay.
        this.pendingTasks.add(task);
        if(bundle != null) {
            // The first bundle is cloned, so later changes to the caller's bundle do not reach the
            // kept state. Later bundles are merged with putAll, and newer keys win.
            if(this.savedState == null) {
                this.savedState = (Bundle)bundle.clone();
            }
            else {
                this.savedState.putAll(bundle);
            }
        }

        // Called after every queued task while no listener exists, so a subclass may get several
        // calls before it calls back.
        this.initializeDelegate(this.delegateCallback);
    }

    protected abstract void initializeDelegate(DelegateCallback callback);

    public LifecycleListener getDelegate() {
        return this.delegate;
    }

    public void onCreate(Bundle bundle) {
        this.enqueueTask(bundle, new SaveStateTask(this, bundle));
    }

    public void onPause() {
        if(this.delegate != null) {
            this.delegate.onPause();
            return;
        }

        this.removePendingTasksFrom(1);
    }

    public void onLowMemory() {
        if(this.delegate != null) {
            // Low memory is only passed on and is never queued.
            this.delegate.onLowMemory();
        }
    }

    public void onDestroy() {
        if(this.delegate != null) {
            this.delegate.onDestroy();
            return;
        }

        this.removePendingTasksFrom(5);
    }

    public void onResume() {
        this.enqueueTask(null, new ResumeTask(this));
    }

    public void onSaveInstanceState(Bundle bundle) {
        if(this.delegate != null) {
            this.delegate.onSaveInstanceState(bundle);
            return;
        }

        // Before a listener exists, the kept onCreate state is copied out so it survives the save;
        // bundle must be non-null when savedState is set.
        if(this.savedState != null) {
            bundle.putAll(this.savedState);
        }
    }

    public void onStart() {
        this.enqueueTask(null, new StartTask(this));
    }

    public void onStop() {
        if(this.delegate != null) {
            this.delegate.onStop();
            return;
        }

        this.removePendingTasksFrom(4);
    }

    /**
     * Package-level accessors let DelegateQueueFlusher and the task classes reach the private
     * fields.
     */
    static LifecycleListener getDelegateOf(LifecycleDelegate owner) {
        return owner.delegate;
    }

    static LinkedList getPendingTasksOf(LifecycleDelegate owner) {
        return owner.pendingTasks;
    }

    static void setDelegateOf(LifecycleDelegate owner, LifecycleListener delegate1) {
        owner.delegate = delegate1;
    }

    // The passed bundle is ignored; the saved state is always dropped
    static void clearSavedStateOf(LifecycleDelegate owner, Bundle saveState) {
        owner.savedState = null;
    }
}
