/*
 * Supplies a fixed set of forty kaomoji strings in two shapes: the flat static array, and ten
 * per-instance groups of four that repeat the array's entries in the same order. The groups are
 * separate literals built once in the constructor, so editing the array does not change them.
 */
package com.lorrorex.courser.coffee.view.widget.voiceview;

import java.util.ArrayList;
import java.util.List;

public class KaomojiLibrary {

  private static final String[] KAOMOJIS = {
      "(~￣△￣)~", "(°∀°)ﾉ", "(￣3￣)", "╮(￣▽￣)╭",
      "( ´_ゝ｀)", "(ﾟДﾟ≡ﾟдﾟ)!?", "Σ(ﾟдﾟ;)", "Σ( ￣□￣||)",
      "ε=ε=(ノ≧∇≦)ノ", "(●￣(ｴ)￣●)", "(´；ω；`)", "(｡･ω･｡)",
      "(￣ε(#￣) Σ", "(´･_･`)", "（￣へ￣）", "ヽ(`Д´)ﾉ",
      "(╯°口°)╯(┴—┴", "(๑‾ ∀ ‾๑)", "_(:3」∠)_", "(*・ω・)✄`ひˊ",
      "\u0669\u06f9(\u0e51\u2022\u0300\u03c9\u2022\u0301 \u0e51)\u06f6", "(๑⁼̴̀д⁼̴́๑)", "(ಥ_ಥ)", "๑乛ｖ乛๑",
      "(*≧▽≦)", "(っ˘̩╭╮˘̩)っ", "눈_눈", "(´ ▽｀).。ｏ♡",
      "✧*｡٩(ˊᗜˋ*)و✧*", "(⁄ ⁄•⁄ω⁄•⁄ ⁄)", "(¦4[▓▓]", "ԅ(*罒▽罒*ԅ)",
      "(╯'-')`︵┻━┻", "ლ(´ڡ`ლ)", "( •̀. ̫ •́ )✧", "╮(￣⊿￣\")╭",
      "(╯>д<)╯⁽˙³˙⁾", "╭( ′• o •′ )╭☞", "(๑`ڡ`)╭～ ♡", "(*/ω＼*)"
  };

  /**
   * Filled only by initGroups; getGroups returns this live list, so callers that modify it change
   * this instance's groups.
   */
  private List<String[]> groups = new ArrayList<>();

  public KaomojiLibrary() {
    initGroups();
  }

  public static String[] getKaomojis() {
    // Returns the shared static array itself, so any change a caller makes to it is seen by every
    // other caller.
    return KAOMOJIS;
  }

  /**
   * Ten groups of four, matching the flat array row by row; new entries must be added in both
   * places to stay in step.
   */
  private void initGroups() {
    String[] group1 = {"(~￣△￣)~", "(°∀°)ﾉ", "(￣3￣)", "╮(￣▽￣)╭"};
    groups.add(group1);
    String[] group2 = {"( ´_ゝ｀)", "(ﾟДﾟ≡ﾟдﾟ)!?", "Σ(ﾟдﾟ;)", "Σ( ￣□￣||)"};
    groups.add(group2);
    String[] group3 = {"ε=ε=(ノ≧∇≦)ノ", "(●￣(ｴ)￣●)", "(´；ω；`)", "(｡･ω･｡)"};
    groups.add(group3);
    String[] group4 = {"(￣ε(#￣) Σ", "(´･_･`)", "（￣へ￣）", "ヽ(`Д´)ﾉ"};
    groups.add(group4);
    String[] group5 = {"(╯°口°)╯(┴—┴", "(๑‾ ∀ ‾๑)", "_(:3」∠)_", "(*・ω・)✄`ひˊ"};
    groups.add(group5);
    String[] group6 = {"\u0669\u06f9(\u0e51\u2022\u0300\u03c9\u2022\u0301 \u0e51)\u06f6", "(๑⁼̴̀д⁼̴́๑)", "(ಥ_ಥ)", "๑乛ｖ乛๑"};
    groups.add(group6);
    String[] group7 = {"(*≧▽≦)", "(っ˘̩╭╮˘̩)っ", "눈_눈", "(´ ▽｀).。ｏ♡"};
    groups.add(group7);
    String[] group8 = {"✧*｡٩(ˊᗜˋ*)و✧*", "(⁄ ⁄•⁄ω⁄•⁄ ⁄)", "(¦4[▓▓]", "ԅ(*罒▽罒*ԅ)"};
    groups.add(group8);
    String[] group9 = {"(╯'-')`︵┻━┻", "ლ(´ڡ`ლ)", "( •̀. ̫ •́ )✧", "╮(￣⊿￣\")╭"};
    groups.add(group9);
    String[] group10 = {"(╯>д<)╯⁽˙³˙⁾", "╭( ′• o •′ )╭☞", "(๑`ڡ`)╭～ ♡", "(*/ω＼*)"};
    groups.add(group10);
  }

  public List<String[]> getGroups() {
    return groups;
  }
}
