/*
 * Binds a BaseFilterViewModel to a filter layout made of a LinearLayout root, five
 * ValueStepperView rows and a ValueSpinnerViewContainer. Input arrives in two ways. setGuests and
 * setVariable replace the model, and onFieldChange reports changes from the twelve
 * ObservableFields this binding registers. Each of these only marks bits in dirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits, reads only the model fields
 * whose bits are set, and pushes data, visibility, enabled state, descriptions and listeners into
 * the views. The six nested listener classes carry user edits the other way, from a view to a
 * model setter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.databinding2.BaseFilterViewModel;
import app.resources.DrawableRes2;

import com.teldevo.ui.views.ValueStepperView;
import com.teldevo.ui.views.ValueViewData;
import com.teldevo.ui.views.controls.ValueSpinner;
import com.teldevo.ui.views.controls.ValueSpinnerViewContainer;

import java.util.List;

/**
 * Subclasses GuestsSelectorBinding, which holds the view fields and mGuests that this class writes
 * and reads.
 */
public class FilterBindingImpl extends GuestsSelectorBinding {

    /**
     * Both of these are null, so mapBindings gets no included layouts and no id-to-index table,
     * and only views carrying binding tags end up in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;

    /**
     * Each listener is created lazily in the first executeBindings that has a model. After that it
     * is reused and rebound to every new model. Each instance is handed to exactly one view.
     */
    private BathroomsListener bathroomsListener;
    private ChildAgesListener childAgesListener;
    private ChildrenListener childrenListener;
    private PetsListener petsListener;
    private GuestsListener guestsListener;
    private BedroomsListener bedroomsListener;
    // pending changes
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a seven-slot array (the root plus six views). The casts in the private
     * constructor depend on that size and on the index of each slot.
     */
    public FilterBindingImpl(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray));
    }

    private FilterBindingImpl(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // The 12 is the number of observable fields this binding may register, matching local ids
        // 0 to 11 in onFieldChange and updateRegistration. The slot order is: root 0, adults 1,
        // seniors 2, spinner 3, infants 4, children 5, rooms 6.
        super(bindingComponent, root, 12,
                (LinearLayout) bindings[0],
                (ValueStepperView) bindings[1],
                (ValueStepperView) bindings[5],
                (ValueStepperView) bindings[4],
                (ValueStepperView) bindings[2],
                (ValueStepperView) bindings[6],
                (ValueSpinnerViewContainer) bindings[3]);
        // The tags were only needed so mapBindings could locate the views. Clearing them leaves
        // each view's tag null afterwards.
        this.rootLayout.setTag(null);
        this.adultsStepper.setTag(null);
        this.childrenStepper.setTag(null);
        this.infantsStepper.setTag(null);
        this.seniorsStepper.setTag(null);
        this.roomsStepper.setTag(null);
        this.spinnerContainer.setTag(null);

        // setRootTag links this binding to the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Replaces the initial -1 with 0x2000 alone. The first pass therefore loads the icons and
        // re-reads every field, because every mask in executeBindings overlaps 0x2000.
        invalidateAll();
    }

    /**
     * Bit 0x1000 means the model object itself changed. Every model-reading block in
     * executeBindings tests a mask that includes it, so a new model, or null, re-reads all twelve
     * fields, moves all registrations and rebinds the listeners. Id 32 is the same variable id
     * that setVariable accepts.
     */
    @Override
    public void setGuests(@Nullable BaseFilterViewModel guests) {
        this.mGuests = guests;
        // Takes the lock because field callbacks, invalidateAll and executeBindings also write
        // dirtyFlags.
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered field notifies. localFieldId is the slot that
     * was given to updateRegistration, so case n must handle the same getter that executeBindings
     * registers under id n. Returning true tells the base class a rebind is needed. Ids outside 0
     * to 11 fall through and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n always marks bit 1 << n. For example, slot 0 marks 0x1, slot 7 marks 0x80 and
        // slot 11 marks 0x800.
        switch (localFieldId) {
            case 0:
                return onPetsIncrementChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onGuestsDecrementChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChildrenChanged((ObservableField<ValueViewData>) object, fieldId);
            case 3:
                return onPetsChanged((ObservableField<ValueViewData>) object, fieldId);
            case 4:
                return onChildrenDecrementChanged((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChildrenIncrementChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onPetsDecrementChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChildAgesChanged((ObservableField<List>) object, fieldId);
            case 8:
                return onBedroomsChanged((ObservableField<ValueViewData>) object, fieldId);
            case 9:
                return onGuestsChanged((ObservableField<ValueViewData>) object, fieldId);
            case 10:
                return onGuestsIncrementChanged((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onBathroomsChanged((ObservableField<ValueViewData>) object, fieldId);
        }
        return false;
    }

    /**
     * Dirty bits 0x1 to 0x800 are field slots 0 to 11, 0x1000 is a new model and 0x2000 is a full
     * invalidation, so 0x3fff covers them all. The method works in two phases: first it reads the
     * model for each dirty slot, then it calls view setters under the same masks. A change to one
     * field therefore touches only its own view calls.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. Any bit marked while this pass runs stays set
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // These defaults stand when the model is null: data, listeners, descriptions and enabled
        // flags then reach the views as null.
        Boolean guestsIncrementingEnabled = null;
        Boolean guestsDecrementingEnabled = null;
        Boolean childrenIncrementingEnabled = null;
        Boolean childrenDecrementingEnabled = null;
        Boolean petsIncrementingEnabled = null;
        Boolean petsDecrementingEnabled = null;
        ValueViewData guests = null;
        ValueViewData children = null;
        ValueViewData bedrooms = null;
        ValueViewData bathrooms = null;
        ValueViewData pets = null;
        List childAges = null;
        int guestsVisibility = 0;
        int childrenVisibility = 0;
        int bedroomsVisibility = 0;
        int bathroomsVisibility = 0;
        int petsVisibility = 0;
        int childAgesVisibility = 0;
        String guestsDescription = null;
        String childrenDescription = null;
        BathroomsListener bathroomsListener = null;
        ChildAgesListener childAgesListener = null;
        ChildrenListener childrenListener = null;
        PetsListener petsListener = null;
        GuestsListener guestsListener = null;
        BedroomsListener bedroomsListener = null;

        // The model is read once so the whole pass works against a single model, even if setGuests
        // runs in the meantime.
        final BaseFilterViewModel vm = this.mGuests;
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Listeners and descriptions depend on the model object, not on any field, so they are
            // rebuilt only for 0x1000 or 0x2000. The block is skipped when vm is null, which
            // leaves all six locals null so phase two detaches every listener from its view.
            if ((dirtyFlags & 0x3000L) != 0 && vm != null) {
                // bind points the reused listener at the current model and returns it. Because vm
                // is non-null here, the result is never null.
                BathroomsListener bathroomsListener_local = this.bathroomsListener;
                if (bathroomsListener_local == null) {
                    bathroomsListener_local = new BathroomsListener();
                    this.bathroomsListener = bathroomsListener_local;
                }
                bathroomsListener = bathroomsListener_local.bind(vm);

                ChildAgesListener childAgesListener_local = this.childAgesListener;
                if (childAgesListener_local == null) {
                    childAgesListener_local = new ChildAgesListener();
                    this.childAgesListener = childAgesListener_local;
                }
                childAgesListener = childAgesListener_local.bind(vm);

                ChildrenListener childrenListener_local = this.childrenListener;
                if (childrenListener_local == null) {
                    childrenListener_local = new ChildrenListener();
                    this.childrenListener = childrenListener_local;
                }
                childrenListener = childrenListener_local.bind(vm);

                // Uses the root view's context. Since this runs only when the model changes, the
                // description is not refreshed when the adults field alone changes.
                guestsDescription = vm.getAdultsDescription(getRoot().getContext());

                PetsListener petsListener_local = this.petsListener;
                if (petsListener_local == null) {
                    petsListener_local = new PetsListener();
                    this.petsListener = petsListener_local;
                }
                petsListener = petsListener_local.bind(vm);

                GuestsListener guestsListener_local = this.guestsListener;
                if (guestsListener_local == null) {
                    guestsListener_local = new GuestsListener();
                    this.guestsListener = guestsListener_local;
                }
                guestsListener = guestsListener_local.bind(vm);

                childrenDescription = vm.getChildrenDescription(getRoot().getContext());

                BedroomsListener bedroomsListener_local = this.bedroomsListener;
                if (bedroomsListener_local == null) {
                    bedroomsListener_local = new BedroomsListener();
                    this.bedroomsListener = bedroomsListener_local;
                }
                bedroomsListener = bedroomsListener_local.bind(vm);
            }

            // Runs for slot 0's own bit or for a model or full refresh. If vm is null the field
            // stays null, and updateRegistration(0, null) stops listening to the previous model's
            // field.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField petsIncrementingField = null;
                if (vm != null) {
                    petsIncrementingField = vm.getCanAddPet();
                }
                // Registering under slot 0 routes this field's later notifications to case 0 of
                // onFieldChange. A later registration under the same slot replaces this one.
                updateRegistration(0, petsIncrementingField);
                if (petsIncrementingField != null) {
                    // Stays null if the field holds null, and that null is passed on to
                    // setIncrementingEnabled.
                    petsIncrementingEnabled = (Boolean) petsIncrementingField.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField guestsDecrementingField = null;
                if (vm != null) {
                    guestsDecrementingField = vm.getCanRemoveAdult();
                }
                updateRegistration(1, guestsDecrementingField);
                if (guestsDecrementingField != null) {
                    guestsDecrementingEnabled = (Boolean) guestsDecrementingField.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableField childrenField = null;
                if (vm != null) {
                    childrenField = vm.getChildren();
                }
                updateRegistration(2, childrenField);
                if (childrenField != null) {
                    children = (ValueViewData) childrenField.get();
                }
                // A null ValueViewData, or one whose isValid() returns false, hides the row. For
                // example, a null children value gives childrenVisible false and therefore
                // View.GONE.
                boolean childrenVisible = children != null ? children.isValid() : false;

                if ((dirtyFlags & 0x3004L) != 0) {
                    // Records which branch was taken in bits above 0x3fff of the local copy only:
                    // 0x80000 when visible, 0x40000 when hidden. The inner test always passes,
                    // because it repeats the outer one.
                    dirtyFlags |= childrenVisible ? 524288L : 262144L;
                }
                childrenVisibility = childrenVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField petsField = null;
                if (vm != null) {
                    petsField = vm.getPets();
                }
                updateRegistration(3, petsField);
                if (petsField != null) {
                    pets = (ValueViewData) petsField.get();
                }
                // Same rule as for children: a null value or an invalid one hides the pets row.
                boolean petsVisible = pets != null ? pets.isValid() : false;

                if ((dirtyFlags & 0x3008L) != 0) {
                    dirtyFlags |= petsVisible ? 32768L : 16384L;
                }
                petsVisibility = petsVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField childrenDecrementingField = null;
                if (vm != null) {
                    childrenDecrementingField = vm.getCanRemoveChild();
                }
                updateRegistration(4, childrenDecrementingField);
                if (childrenDecrementingField != null) {
                    childrenDecrementingEnabled = (Boolean) childrenDecrementingField.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField childrenIncrementingField = null;
                if (vm != null) {
                    childrenIncrementingField = vm.getCanAddChild();
                }
                updateRegistration(5, childrenIncrementingField);
                if (childrenIncrementingField != null) {
                    childrenIncrementingEnabled = (Boolean) childrenIncrementingField.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField petsDecrementingField = null;
                if (vm != null) {
                    petsDecrementingField = vm.getCanRemovePet();
                }
                updateRegistration(6, petsDecrementingField);
                if (petsDecrementingField != null) {
                    petsDecrementingEnabled = (Boolean) petsDecrementingField.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField childAgesField = null;
                if (vm != null) {
                    childAgesField = vm.getChildrenAges();
                }
                // The child ages list gets slot 7, the only slot that holds a List rather than a
                // ValueViewData or a Boolean.
                updateRegistration(7, childAgesField);
                if (childAgesField != null) {
                    childAges = (List) childAgesField.get();
                }
                // a missing list counts as not empty
                boolean hasChildAges = !(childAges != null ? childAges.isEmpty() : false);

                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= hasChildAges ? 131072L : 65536L;
                }
                // Examples: a null list keeps the container VISIBLE, an empty list sets it to
                // View.GONE, and a list of two ages keeps it VISIBLE.
                childAgesVisibility = hasChildAges ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField bedroomsField = null;
                if (vm != null) {
                    bedroomsField = vm.getBedrooms();
                }
                updateRegistration(8, bedroomsField);
                if (bedroomsField != null) {
                    bedrooms = (ValueViewData) bedroomsField.get();
                }
                // A null or invalid bedrooms value hides that row, as with the other ValueViewData
                // slots.
                boolean bedroomsVisible = bedrooms != null ? bedrooms.isValid() : false;

                if ((dirtyFlags & 0x3100L) != 0) {
                    dirtyFlags |= bedroomsVisible ? 2097152L : 1048576L;
                }
                bedroomsVisibility = bedroomsVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField guestsField = null;
                if (vm != null) {
                    // The slot named guests reads getAdults, and its bit 0x200 drives
                    // adultsStepper.
                    guestsField = vm.getAdults();
                }
                updateRegistration(9, guestsField);
                if (guestsField != null) {
                    guests = (ValueViewData) guestsField.get();
                }
                boolean guestsVisible = guests != null ? guests.isValid() : false;

                if ((dirtyFlags & 0x3200L) != 0) {
                    dirtyFlags |= guestsVisible ? 33554432L : 16777216L;
                }
                guestsVisibility = guestsVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField guestsIncrementingField = null;
                if (vm != null) {
                    guestsIncrementingField = vm.getCanAddAdult();
                }
                updateRegistration(10, guestsIncrementingField);
                if (guestsIncrementingField != null) {
                    guestsIncrementingEnabled = (Boolean) guestsIncrementingField.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField bathroomsField = null;
                if (vm != null) {
                    // Slot 11 reads getBathrooms, and its value is shown by childrenStepper in
                    // phase two.
                    bathroomsField = vm.getBathrooms();
                }
                updateRegistration(11, bathroomsField);
                if (bathroomsField != null) {
                    bathrooms = (ValueViewData) bathroomsField.get();
                }
                boolean bathroomsVisible = bathrooms != null ? bathrooms.isValid() : false;

                if ((dirtyFlags & 0x3800L) != 0) {
                    dirtyFlags |= bathroomsVisible ? 8388608L : 4194304L;
                }
                bathroomsVisibility = bathroomsVisible ? View.VISIBLE : View.GONE;
            }
        }

        // Phase two applies each view call only under the mask that computed its value, so stale
        // locals are never pushed. Visibility is set before data on each row.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.adultsStepper.setVisibility(guestsVisibility);
            this.adultsStepper.setData(guests);
        }
        // Wiring that depends only on the model: adultsStepper gets the adults listener,
        // childrenStepper the bathrooms one, infantsStepper the bedrooms one, seniorsStepper the
        // children one, roomsStepper the pets one, and the spinner container the child-age one.
        // With a null model, all of them receive null.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.adultsStepper.setDescription(guestsDescription);
            this.adultsStepper.setValueListener(guestsListener);
            this.childrenStepper.setValueListener(bathroomsListener);
            this.infantsStepper.setValueListener(bedroomsListener);
            this.seniorsStepper.setDescription(childrenDescription);
            this.seniorsStepper.setValueListener(childrenListener);
            this.roomsStepper.setValueListener(petsListener);
            this.spinnerContainer.setOnSpinnerValueChangedListener(childAgesListener);
        }
        // The icons depend on nothing in the model, so they load only on full invalidation.
        // setGuests by itself does not reload them.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.adultsStepper.setIcon(AppCompatResources.getDrawable(adultsStepper.getContext(), DrawableRes2.ic_filter_guests));
            this.childrenStepper.setIcon(AppCompatResources.getDrawable(childrenStepper.getContext(), DrawableRes2.ic_filters_bathrooms));
            this.infantsStepper.setIcon(AppCompatResources.getDrawable(infantsStepper.getContext(), DrawableRes2.ic_filters_bedrooms));
            this.seniorsStepper.setIcon(AppCompatResources.getDrawable(seniorsStepper.getContext(), DrawableRes2.ic_filter_children));
            this.roomsStepper.setIcon(AppCompatResources.getDrawable(roomsStepper.getContext(), DrawableRes2.ic_filters_pets));
        }
        // The value may be null when the field or the model is null.
        if ((dirtyFlags & 0x3400L) != 0) {
            this.adultsStepper.setIncrementingEnabled(guestsIncrementingEnabled);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.adultsStepper.setDecrementingEnabled(guestsDecrementingEnabled);
        }
        // childrenStepper shows bathrooms data and takes its visibility from bathrooms' isValid.
        if ((dirtyFlags & 0x3800L) != 0) {
            this.childrenStepper.setVisibility(bathroomsVisibility);
            this.childrenStepper.setData(bathrooms);
        }
        // infantsStepper shows bedrooms data.
        if ((dirtyFlags & 0x3100L) != 0) {
            this.infantsStepper.setVisibility(bedroomsVisibility);
            this.infantsStepper.setData(bedrooms);
        }
        // seniorsStepper shows the children value. Its enabled states come from slots 5 and 4.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.seniorsStepper.setVisibility(childrenVisibility);
            this.seniorsStepper.setData(children);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.seniorsStepper.setIncrementingEnabled(childrenIncrementingEnabled);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.seniorsStepper.setDecrementingEnabled(childrenDecrementingEnabled);
        }
        // roomsStepper shows pets data. Its enabled states come from slots 0 and 6.
        if ((dirtyFlags & 0x3008L) != 0) {
            this.roomsStepper.setVisibility(petsVisibility);
            this.roomsStepper.setData(pets);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.roomsStepper.setIncrementingEnabled(petsIncrementingEnabled);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.roomsStepper.setDecrementingEnabled(petsDecrementingEnabled);
        }
        // The container can get a null list while VISIBLE, because a missing list does not hide
        // it.
        if ((dirtyFlags & 0x3080L) != 0) {
            this.spinnerContainer.setVisibility(childAgesVisibility);
            this.spinnerContainer.setData(childAges);
        }
    }

    /**
     * Returns true while any bit is set, including the constructor's initial -1, until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. 0x2000 alone is enough, because every mask in executeBindings
     * includes it, so any pending field bits are still covered on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Only id 32 is recognised. Any other id returns false and leaves the binding unchanged. A
     * value under id 32 that is not a BaseFilterViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setGuests((BaseFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 (getCanAddPet) marks bit 0x1 only for property id 0, the id ObservableField reports
     * when its value is set. Any other id is ignored and returns false.
     */
    private boolean onPetsIncrementChanged(ObservableField<Boolean> object,
                                           int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (getCanRemoveAdult) marks 0x2, which re-reads the field and reapplies adultsStepper's
     * decrement state.
     */
    private boolean onGuestsDecrementChanged(ObservableField<Boolean> object,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (getChildren) marks 0x4, which refreshes seniorsStepper's data and visibility.
     */
    private boolean onChildrenChanged(ObservableField<ValueViewData> object,
                                      int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (getPets) marks 0x8, which refreshes roomsStepper's data and visibility.
     */
    private boolean onPetsChanged(ObservableField<ValueViewData> object,
                                  int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (getCanRemoveChild) marks 0x10 for seniorsStepper's decrement state.
     */
    private boolean onChildrenDecrementChanged(ObservableField<Boolean> object,
                                               int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (getCanAddChild) marks 0x20 for seniorsStepper's increment state.
     */
    private boolean onChildrenIncrementChanged(ObservableField<Boolean> object,
                                               int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (getCanRemovePet) marks 0x40 for roomsStepper's decrement state.
     */
    private boolean onPetsDecrementChanged(ObservableField<Boolean> object,
                                           int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (getChildrenAges) marks 0x80, which refreshes the spinner container's list and
     * visibility.
     */
    private boolean onChildAgesChanged(ObservableField<List> object,
                                       int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 (getBedrooms) marks 0x100 for infantsStepper.
     */
    private boolean onBedroomsChanged(ObservableField<ValueViewData> object,
                                      int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 (getAdults) marks 0x200 for adultsStepper's data and visibility.
     */
    private boolean onGuestsChanged(ObservableField<ValueViewData> object,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 (getCanAddAdult) marks 0x400 for adultsStepper's increment state.
     */
    private boolean onGuestsIncrementChanged(ObservableField<Boolean> object,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 (getBathrooms) marks 0x800 for childrenStepper's data and visibility.
     */
    private boolean onBathroomsChanged(ObservableField<ValueViewData> object,
                                       int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stepper callback that passes each new value to setAdults on the bound model. It is attached
     * to adultsStepper.
     */
    public static class GuestsListener implements ValueStepperView.ValueChangeListener {
        private BaseFilterViewModel viewModel;

        /**
         * Stores the model and returns this, or null for a null model, so the caller can hand the
         * result straight to a view. executeBindings only calls it with a non-null model.
         */
        public GuestsListener bind(BaseFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onValueChanged(int value) {
            this.viewModel.setAdults(value);
        }
    }

    /**
     * Stepper callback for setBathrooms, attached to childrenStepper. It follows the same bind
     * contract as GuestsListener.
     */
    public static class BathroomsListener implements ValueStepperView.ValueChangeListener {
        private BaseFilterViewModel viewModel;

        public BathroomsListener bind(BaseFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onValueChanged(int value) {
            this.viewModel.setBathrooms(value);
        }
    }

    /**
     * Stepper callback for setChildren, attached to seniorsStepper.
     */
    public static class ChildrenListener implements ValueStepperView.ValueChangeListener {
        private BaseFilterViewModel viewModel;

        public ChildrenListener bind(BaseFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onValueChanged(int value) {
            this.viewModel.setChildren(value);
        }
    }

    /**
     * Stepper callback for setPets, attached to roomsStepper.
     */
    public static class PetsListener implements ValueStepperView.ValueChangeListener {
        private BaseFilterViewModel viewModel;

        public PetsListener bind(BaseFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onValueChanged(int value) {
            this.viewModel.setPets(value);
        }
    }

    /**
     * Spinner callback attached to the container. It passes both the index and the value unchanged
     * to setChildAge.
     */
    public static class ChildAgesListener implements ValueSpinner.ValueChangeListener {
        private BaseFilterViewModel viewModel;

        public ChildAgesListener bind(BaseFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onValueChanged(int index, int value) {
            this.viewModel.setChildAge(index, value);
        }
    }

    /**
     * Stepper callback for setBedrooms, attached to infantsStepper.
     */
    public static class BedroomsListener implements ValueStepperView.ValueChangeListener {
        private BaseFilterViewModel viewModel;

        public BedroomsListener bind(BaseFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onValueChanged(int value) {
            this.viewModel.setBedrooms(value);
        }
    }
}
