package app.conversation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * SANDBOX selects PriraRaSandbox in ChatSessionFactory, and any other value the default API.
 */
@Parcelize
enum class Environment : Parcelable {
    SANDBOX,
    PRODUCTION,
}
