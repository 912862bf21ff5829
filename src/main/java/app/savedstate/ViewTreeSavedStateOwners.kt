package app.savedstate

import android.view.View

/**
 * Stores the [SavedStateOwner] as a tag on this view.
 */
fun View.set(savedStateOwner: SavedStateOwner?) {
    // Passing null stores null under this key, replacing any earlier owner.
    setTag(ViewTreeIds.savedStateOwner, savedStateOwner)
}
