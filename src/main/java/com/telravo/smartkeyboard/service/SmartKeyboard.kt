package com.telravo.smartkeyboard.service

private const val MODEL_ORDER = 5

private const val N_PREDICTIONS = 6
