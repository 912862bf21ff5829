package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

/**
 * Connects a [SavedStateRegistry] to the lifecycle of its [SavedStateOwner] and forwards
 * restore and save calls to it.
 */
class Restarter private constructor(private val owner: SavedStateOwner) {
    private var isRestored = false
    private val savedStateRegistryController: SavedStateRegistry = SavedStateRegistry()

    companion object Factory {
        /**
         * Creates a new `Restarter` instance for the given `SavedStateOwner`.
         *
         * @param owner `SavedStateOwner`
         *
         * @return `Restarter` instance
         */
        @JvmStatic
        fun create(owner: SavedStateOwner): Restarter {
            return Restarter(owner)
        }
    }

    /**
     * @return The instance of `SavedStateRegistry`
     */
    fun getSavedStateRegistry(): SavedStateRegistry {
        return savedStateRegistryController
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED, or check throws
     * IllegalStateException.
     */
    fun performAttach() {
        val lifecycle: Lifecycle = owner.lifecycle
        check(
            lifecycle.currentState
                    == Lifecycle.State.INITIALIZED
        ) { "Restarter must be created only during owner's initialization stage" }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistryController.e(lifecycle)
        // Stops performRestore from attaching a second time.
        isRestored = true
    }

    fun performRestore(savedState: Bundle?) {
        // Attaching here also throws if the owner has already left INITIALIZED.
        if (!isRestored) {
            performAttach()
        }
        val lifecycle: Lifecycle = owner.lifecycle
        // Restoring is only allowed before the owner has been started
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is " + lifecycle.currentState
        }
        savedStateRegistryController.f(savedState)
    }

    /**
     * Unlike restore, makes no lifecycle check before forwarding outBundle.
     */
    fun performSave(outBundle: Bundle) {
        savedStateRegistryController.g(outBundle)
    }
}
