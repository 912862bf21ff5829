/*
 * Drives TaskDetailsInteractorImpl directly against the shared test backend to check how arm and
 * disarm failures map onto ArmDisarmError values. The interactor is built from NetworkModule's
 * clients with a trampoline scheduler. errorOf runs a blocking call and takes the
 * ArmDisarmException from the cause of what is thrown. It fails the test if nothing is thrown. The
 * object's arm_error property on the backend forces each code in turn, and clearing it to null
 * lets a real arm go through and change the part's state.
 */
package ru.renrador.calmetia.objecttab

import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.di.network.NetworkModule
import ru.renrador.calmetia.entities.PartEntity
import ru.renrador.calmetia.interactors.tasks.ArmDisarmException
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractorImpl
import ru.renrador.calmetia.network.dto.ArmDisarmError

@RunWith(RobolectricTestRunner::class)
class ArmDisarmErrorsTest : BackendTest() {

    private fun interactor(): TaskDetailsInteractorImpl {
        val module = NetworkModule()
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(preferences), preferences)
        // The trampoline scheduler is passed as the interactor's last argument, and work scheduled
        // on it runs on the current thread.
        return TaskDetailsInteractorImpl(module.provideAuthApi(retrofit), module.provideTaskApi(retrofit), module.provideOuterApi(), preferences, Schedulers.trampoline())
    }

    private fun errorOf(call: () -> Unit): ArmDisarmError? {
        try {
            call()
        } catch (e: RuntimeException) {
            // The interactor's exception is expected as the cause of the thrown RuntimeException;
            // any other cause type ends in a ClassCastException rather than a clean failure.
            return (e.cause as ArmDisarmException).error
        }
        fail("no ArmDisarmException")
        return null
    }

    @Test
    fun armAndDisarmErrorCodesBecomeTheExceptionsError() {
        logIn()
        val interactor = interactor()
        // Each lambda returns a thunk, so errorOf decides when the call runs; the trailing Unit
        // discards the blocking result.
        val arm = { task: String, part: Int? -> { interactor.armPart(task, PartEntity(number = part)).blockingGet(); Unit } }
        val disarm = { task: String, part: Int? -> { interactor.disarmPart(task, PartEntity(number = part)).blockingGet(); Unit } }

        assertEquals(ArmDisarmError.ALREADY_ARMED, errorOf(arm("T-1001", 1)))
        assertEquals(ArmDisarmError.ALREADY_DISARMED, errorOf(disarm("T-1001", 2)))
        assertEquals(ArmDisarmError.DISABLED, errorOf(arm("T-1001", 3)))
        assertEquals(ArmDisarmError.BAD_PART_NUM, errorOf(arm("T-1001", 9)))
        assertEquals(ArmDisarmError.NEED_PART_NUM, errorOf(arm("T-1001", null)))
        assertEquals(ArmDisarmError.DEVICE_OFFLINE, errorOf(disarm("T-1003", 1)))
        for (code in listOf("unsupported", "device_busy", "timeout")) {
            edit { objectOf("T-1001").addProperty("arm_error", code) }
            assertEquals(ArmDisarmError.valueOf(code.uppercase()), errorOf(arm("T-1001", 2)))
        }
        edit { objectOf("T-1001").addProperty("arm_error", "no_such_code") }
        // An arm_error code that has no matching value still produces an ArmDisarmException, but
        // its error is null.
        assertEquals(null, errorOf(arm("T-1001", 2)))

        edit { objectOf("T-1001").add("arm_error", null) }
        interactor.armPart("T-1001", PartEntity(number = 2)).blockingGet()
        assertEquals("armed", edit { objectOf("T-1001").item("parts") { it["number"].asInt == 2 }["state"].asString })
    }
}
