package org.welverex.z3fm.standart;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class Decoder$1 extends TypeToken<List<Object>> {
    public Decoder$1() {
    }
}
