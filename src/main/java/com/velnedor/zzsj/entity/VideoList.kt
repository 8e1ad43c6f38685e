package com.velnedor.zzsj.entity

/** A list of videos, read from a JSON array (assets/recommends.json, assets/videos.json). */
class VideoList : ArrayList<SimpleVideoBean>()
