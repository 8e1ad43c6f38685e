package com.velnedor.zzsj.entity

/** The market items of assets/pigs.json, a JSON array. */
class MarketModel : ArrayList<MarketModelItem>()
