package com.dordalio.app.data.chat

/** Who wrote a message; the name is what a saved chat stores. */
enum class Role { USER, ASSISTANT }
