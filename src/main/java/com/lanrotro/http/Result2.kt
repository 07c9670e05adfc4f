package com.lanrotro.http

/** Second server envelope `{"code":1,"msg":"","data":{…}}`; 1 means success. */
class Result2<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
