package com.garlero.sidebyside

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher activity: it hosts the fragment graph of res/xml/nav_graph.xml, which starts
 * on the splash screen.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
