/*
 * Callbacks for an expert screen: messages, missing task, log-out and newly received expert
 * questions.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.network.dto.ExpertQuestionResponse

interface ExpertView {
    fun showMessage(res: Int)
    fun onTaskNotFound()
    fun onNewQuestionReceived(expertQuestionResponse: ExpertQuestionResponse)
    fun logOut()
}
