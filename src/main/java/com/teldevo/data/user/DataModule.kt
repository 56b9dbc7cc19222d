/*
 * Builds the user-data objects: search history and its ItemSource view, viewed-offers history, a
 * forms store and a wish list repository. Capacities and visible sizes come from AppConfig. The
 * wish list implementation is chosen once, when it is created, from a remote flag, so a repository
 * built while the flag is off stays the empty one.
 */
package com.teldevo.data.user

import android.content.Context
import app.config2.DataLoader
import app.contracts.ItemSource
import app.debugutil.FeatureFlag
import app.di.AppConfig
import app.di.UserSession
import app.network.ApiService
import app.search2.SearchApi

class DataModule {

    fun createSearchHistoryProvider(searchHistory: SearchHistory): ItemSource {
        return SearchHistoryMapper(searchHistory)
    }

    fun createFormsDataStore(context: Context): FormsDataStore {
        return SharedPrefsFormsStore(context)
    }

    fun createSearchHistory(context: Context, localConfig: AppConfig): SearchHistory {
        return SearchHistoryImpl(context, localConfig.recentSearchesCapacity)
    }

    fun createViewedOffersHistory(
        context: Context,
        localConfig: AppConfig,
    ): ViewedOffersHistory {
        return ViewedOffersHistoryImpl(
            context = context,
            capacity = localConfig.recentViewedOffersCapacity,
            maxSize = localConfig.recentViewedOffersVisibleSize,
        )
    }

    fun createWishList(
        remoteConfig: DataLoader,
        mainApi: ApiService,
        wishListWebService: SearchApi,
        userSession: UserSession,
    ): WishListRepository {
        // The loaded flag value is cast to Boolean. True gives the networked repository, and false
        // gives EmptyWishList, whose mutating calls throw.
        return if (remoteConfig.load(FeatureFlag.WishList) as Boolean) {
            WishListRepositoryImpl(mainApi, wishListWebService, userSession)
        } else {
            EmptyWishList()
        }
    }
}
