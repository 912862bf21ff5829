/*
 * Contract for an expert question flow: fetching a task's questions and posting a chosen node id,
 * both returning an ExpertQuestionResponse.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Single

import ru.renrador.calmetia.network.dto.ExpertQuestionResponse

interface ExpertInteractor : BaseTaskInteractor {
    fun getQuestions(taskId: String): Single<ExpertQuestionResponse>

    fun postAnswer(taskId: String, nodeId: String): Single<ExpertQuestionResponse>
}
