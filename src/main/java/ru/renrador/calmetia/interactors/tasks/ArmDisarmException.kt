/*
 * Exception that carries a nullable ArmDisarmError value for error paths.
 */
package ru.renrador.calmetia.interactors.tasks

import ru.renrador.calmetia.network.dto.ArmDisarmError

class ArmDisarmException(val error: ArmDisarmError?): Exception()
