/*
 * Hosts the audio and video work lists as two tabs of a ViewPager, with audio at index 0 and video
 * at index 1. Other screens switch tabs by posting to the LOOK_AUDIO or LOOK_VIDEO LiveDataBus
 * channel, so the order of the pages must stay the same as those indices.
 */
package com.talritor.noisereduction.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.talritor.noisereduction.base.BaseBindingFragment
import com.talritor.noisereduction.databinding.FragmentWorkBinding
import com.talritor.noisereduction.ui.adapter.FragmentAdapter
import app.share2.LiveDataBus
import java.util.ArrayList

/**
 * 作品(音频与视频)的fragment
 */
class WorkFragment : BaseBindingFragment<FragmentWorkBinding>() {

    /**
     * Both lists are lateinit and are only filled in onViewCreated, so reading either one earlier
     * throws.
     */
    lateinit var fragments: ArrayList<Fragment>
    lateinit var tabTitles: ArrayList<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragments = ArrayList()
        tabTitles = ArrayList()
        fragments.add(MediaListFragment()) // 创建音频列表 Fragment
        fragments.add(VideoListFragment()) // 创建视频列表 Fragment
        // The titles are added in the same order as the fragments, so each tab is labelled with
        // its own list.
        tabTitles.add("音频作品")
        tabTitles.add("视频作品")
        binding.fg1viewPager.adapter =
            FragmentAdapter(childFragmentManager, fragments, tabTitles)
        // With two pages, this limit keeps both lists created, so their LiveDataBus observers keep
        // working while the other tab is showing.
        binding.fg1viewPager.offscreenPageLimit = 2 //缓存指定页数
        binding.fg1viewPager.currentItem = 0
        binding.fg1viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {}
        })
        binding.tabLayout.setupWithViewPager(binding.fg1viewPager)
        // The observer is bound to this fragment's lifecycle, so tab switches are only applied
        // while the fragment is at least started.
        LiveDataBus.channel("LOOK_AUDIO").observe(this, Observer<Any> { p ->
            binding.fg1viewPager.setCurrentItem(0) // 显示第一个Tab
        })
        LiveDataBus.channel("LOOK_VIDEO").observe(this, Observer<Any> { p ->
            binding.fg1viewPager.setCurrentItem(1) // 显示第二个Tab
        })
    }
}
