/*
 * Static helpers that write dependencies straight into CostsActivity fields. Each one sets a
 * single field and overwrites any earlier value.
 */
package app.ui.costs;

import app.config2.DataLoader;

import com.teldevo.ui.screens.costs.CostsActivity;

import app.args.DescriptionArgs;

public abstract class CostsInjector {

    public static void injectUiState(CostsActivity activity, DescriptionArgs uiState) {
        activity.openDescriptionRouteFactory = uiState;
    }

    public static void injectCostsModel(CostsActivity activity, DataLoader model) {
        activity.viewModelFactory = model;
    }
}
