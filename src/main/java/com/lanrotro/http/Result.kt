package com.lanrotro.http

/** Server envelope `{"resultCode":1,"resultMsg":"","resultBody":{…}}`; 1 means success. */
class Result<T>(
    val resultCode: Int = 0,
    val resultMsg: String? = null,
    val resultBody: T? = null
)
