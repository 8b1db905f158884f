// Stand-in for the parts of androidx.compose.ui.autofill.AndroidAutofillManager that BoardHolder.reuse
// reads: its view and the set of displayed ids are private, so they are read from the real manager.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.tracking

import android.view.View
import androidx.collection.MutableIntSet
import androidx.compose.ui.autofill.AndroidAutofillManager
import androidx.compose.ui.autofill.PlatformAutofillManager

class ContentTracker(manager: AndroidAutofillManager) {
    @JvmField val view: View = field(manager, "view") as View
    @JvmField val registry: PlatformAutofillManager = manager.platformAutofillManager
    @JvmField val trackedIds: MutableIntSet = field(manager, "currentlyDisplayedIDs") as MutableIntSet

    companion object {
        @JvmStatic
        fun of(manager: AndroidAutofillManager?): ContentTracker? = manager?.let { ContentTracker(it) }

        private fun field(manager: AndroidAutofillManager, name: String): Any? =
            AndroidAutofillManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(manager)
    }
}
