package com.telravo.machinelearning.nlp

// How often each character followed each context.
class NGrams(val counts: HashMap<String, MutableMap<Char, Int>>)
