package com.fenlero.newscty.model

/**
 * The server's answer: ex is null on success and an error code otherwise.
 */
class NotiResponce {
    var ex: String? = null
    /**
     * Null when the server omits the field, as in an error answer.
     */
    var notificationlists: List<String>? = null
}
