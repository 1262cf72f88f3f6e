/*
 * Lays out a string as a fixed stack of TextSprite lines under one GameNode2D. The constructor
 * builds one sprite per line, each given the same glyph regions and the character string that
 * pairs with them, and stacks the sprites 25 units apart. setXY then moves the whole block through
 * the parent node. setText splits a string into roughly equal chunks, one per line, breaking at
 * spaces when GameData.isEnglish is set, and writes each chunk into its line sprite in order.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;

public class TextUtil {
    /**
     * Number of line sprites, fixed at construction; setText indexes line[i] directly, so it must
     * not be asked for more lines than this.
     */
    public int lineNum;
    /**
     * Parent of every line sprite, so moving it moves the whole block at once.
     */
    public GameNode2D gameNode;
    /**
     * Line sprites in reading order, where index 0 is the first line and sits at the largest
     * vertical offset.
     */
    public TextSprite[] line;

    public TextUtil(int lineNum) {
        this.lineNum = lineNum;
        gameNode = new GameNode2D();
        line = new TextSprite[this.lineNum];

        // characters in the same order as the glyph regions below
        String character = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz,. !:'0123456789\u6e38\u5927\u8981\u62e9\u57df\u51b7\u8ba9\u51b2\u4e70\u6e29\u8bbe\u5f53\u5939\u5907\u9009\u6682\u7597\u53bb\u4e5f\u5904\u590d\u8fc7\u989d\u5916\u7f3a\u8fdb\u901a\u8fd9\u9886\u4e4b\u901f\u62d6\u8fd0\u5185\u591a\u795d\u4e3a\u8d8a\u51fb\u51fa\u53d7\u9ad8\u53d6\u5f00\u4e2a\u53ca\u89d2\u62bd\u5b50\u4e2d\u597d\u4e24\u5b58\u628a\u7f6e\u89e3\u73b0\u559c\u53f3\u5f39\u4e0a\u53ef\u4e0b\u5956\u75c5\u4e0d\u4e00\u51c6\u6297\u6295\u9053\u8d44\u83b7\u5de6\u5b8c\u662f\u5b83\u8f6c\u4efb\u5dee\u5df1\u4ee5\u770b\u6050\u5df2\u5305\u7528\u4eec\u8f7d\u6279\u5fd8\u6062\u533a\u533b\u624b\u606d\u5feb\u5bb9\u6253\u661f\u5bb3\u4ecb\u7136\u5355\u94ae\u5176\u4eba\u5347\u6016\u5165\u5168\u90fd\u5374\u59cb\u6027\u6ed1\u5730\u620f\u8d2d\u83dc\u5728\u6211\u6210\u5bf9\u754c\u4e86\u8d39\u6ce8\u6218\u514d\u81ea\uff01\u6b66\u6b64\u6597\u800c\u7684\u5e55\u4f60\uff0c\u8005\u4f7f\u529b\u67aa\u56de\u52a8\u56e0\u5e78\u52a0\u5e74\u52a1\u63d0\u5e72\u8650\u9762\u4f5c\u5c4f\u4f59\u56fe\u52b1\u6b21\u5c38\u4f24\u5c31\u88c5\u67e5\u70b9\u9700\u5e01\u8272\u50f5\u63a5\u76d8\u3002\u65f6\u67d3\u548c\u9519\u5c11\u4f1a\u65e5\u5c04\u673a\u8086\u84dd\u6362\u7075\u547d\u6bcf\u5668\u522b\u7403\u6709\u652f\u7ea2\u5230\u7ea7\u5019\u6bd2\u5e97\u5427\u524d\u611f\u654f\u7ecf\u6765\u7ecd\u610f\u8840\u6761\u540c\u540e\u91d1\u7eff\u6570\u5ea6\u91cf\u6309\u69b4\u5417\u80fd\u505c\u6740\u53d8\u66f4\u4f4e\u8be5\u4ee3\u8868\u4fee\u70ed";

        //set text sprite
        for (int i = 0; i < this.lineNum; i++) {
            // Each sprite gets its own call for the same region list. The regions are listed in
            // the same order as the characters in character: the first 26 names match A to Z, then
            // a to z, then the six punctuation marks, the digits and the zhong__ regions in
            // sequence. Adding a glyph means inserting it at the same position in both lists.
            line[i] = new TextSprite(ResourcesManager.getInstance()
                    .getMenuRegions("tutorial_a", "tutorial_b", "tutorial_c",
                            "tutorial_d", "tutorial_e", "tutorial_f",
                            "tutorial_g", "tutorial_h", "tutorial_i",
                            "tutorial_j", "tutorial_k", "tutorial_l",
                            "tutorial_m", "tutorial_n", "tutorial_o",
                            "tutorial_p", "tutorial_q", "tutorial_r",
                            "tutorial_s", "tutorial_t", "tutorial_u",
                            "tutorial_v", "tutorial_w", "tutorial_x",
                            "tutorial_y", "tutorial_z",
                            "tutorial_low_a", "tutorial_low_b", "tutorial_low_c",
                            "tutorial_low_d", "tutorial_low_e", "tutorial_low_f",
                            "tutorial_low_g", "tutorial_low_h", "tutorial_low_i",
                            "tutorial_low_j", "tutorial_low_k", "tutorial_low_l",
                            "tutorial_low_m", "tutorial_low_n", "tutorial_low_o",
                            "tutorial_low_p", "tutorial_low_q", "tutorial_low_r",
                            "tutorial_low_s", "tutorial_low_t", "tutorial_low_u",
                            "tutorial_low_v", "tutorial_low_w", "tutorial_low_x",
                            "tutorial_low_y", "tutorial_low_z",
                            "tutorial_comma", "tutorial_period", "tutorial_space",
                            "tutorial_exclamation", "tutorial_colon", "tutorial_quote",
                            "tutorial_0", "tutorial_1", "tutorial_2", "tutorial_3",
                            "tutorial_4", "tutorial_5", "tutorial_6",
                            "tutorial_7", "tutorial_8", "tutorial_9"
                    , "zhong__01", "zhong__02", "zhong__03", "zhong__04", "zhong__05", "zhong__06", "zhong__07", "zhong__08", "zhong__09", "zhong__10"
                    , "zhong__11", "zhong__12", "zhong__13", "zhong__14", "zhong__15", "zhong__16", "zhong__17", "zhong__18", "zhong__19", "zhong__20"
                    , "zhong__21", "zhong__22", "zhong__23", "zhong__24", "zhong__25", "zhong__26", "zhong__27", "zhong__28", "zhong__29", "zhong__30"
                    , "zhong__31", "zhong__32", "zhong__33", "zhong__34", "zhong__35", "zhong__36", "zhong__37", "zhong__38", "zhong__39", "zhong__40"
                    , "zhong__41", "zhong__42", "zhong__43", "zhong__44", "zhong__45", "zhong__46", "zhong__47", "zhong__48", "zhong__49", "zhong__50"
                    , "zhong__51", "zhong__52", "zhong__53", "zhong__54", "zhong__55", "zhong__56", "zhong__57", "zhong__58", "zhong__59", "zhong__60"
                    , "zhong__61", "zhong__62", "zhong__63", "zhong__64", "zhong__65", "zhong__66", "zhong__67", "zhong__68", "zhong__69", "zhong__70"
                    , "zhong__71", "zhong__72", "zhong__73", "zhong__74", "zhong__75", "zhong__76", "zhong__77", "zhong__78", "zhong__79", "zhong__80"
                    , "zhong__81", "zhong__82", "zhong__83", "zhong__84", "zhong__85", "zhong__86", "zhong__87", "zhong__88", "zhong__89", "zhong__90"
                    , "zhong__91", "zhong__92", "zhong__93", "zhong__94", "zhong__95", "zhong__96", "zhong__97", "zhong__98", "zhong__99", "zhong__100"
                    , "zhong__101", "zhong__102", "zhong__103", "zhong__104", "zhong__105", "zhong__106", "zhong__107", "zhong__108", "zhong__109", "zhong__110"
                    , "zhong__111", "zhong__112", "zhong__113", "zhong__114", "zhong__115", "zhong__116", "zhong__117", "zhong__118", "zhong__119", "zhong__120"
                    , "zhong__121", "zhong__122", "zhong__123", "zhong__124", "zhong__125", "zhong__126", "zhong__127", "zhong__128", "zhong__129", "zhong__130"
                    , "zhong__131", "zhong__132", "zhong__133", "zhong__134", "zhong__135", "zhong__136", "zhong__137", "zhong__138", "zhong__139", "zhong__140"
                    , "zhong__141", "zhong__142", "zhong__143", "zhong__144", "zhong__145", "zhong__146", "zhong__147", "zhong__148", "zhong__149", "zhong__150"
                    , "zhong__151", "zhong__152", "zhong__153", "zhong__154", "zhong__155", "zhong__156", "zhong__157", "zhong__158", "zhong__159", "zhong__160"
                    , "zhong__161", "zhong__162", "zhong__163", "zhong__164", "zhong__165", "zhong__166", "zhong__167", "zhong__168", "zhong__169", "zhong__170"
                    , "zhong__171", "zhong__172", "zhong__173", "zhong__174", "zhong__175", "zhong__176", "zhong__177", "zhong__178", "zhong__179", "zhong__180"
                    , "zhong__181", "zhong__182", "zhong__183", "zhong__184", "zhong__185", "zhong__186", "zhong__187", "zhong__188", "zhong__189", "zhong__190"
                    , "zhong__191", "zhong__192", "zhong__193", "zhong__194", "zhong__195", "zhong__196", "zhong__197", "zhong__198", "zhong__199", "zhong__200"
                    , "zhong__201", "zhong__202", "zhong__203", "zhong__204", "zhong__205", "zhong__206", "zhong__207", "zhong__208", "zhong__209", "zhong__210"
                    , "zhong__211", "zhong__212", "zhong__213", "zhong__214", "zhong__215", "zhong__216", "zhong__217", "zhong__218", "zhong__219", "zhong__220"
                    , "zhong__221", "zhong__222", "zhong__223", "zhong__224", "zhong__225", "zhong__226", "zhong__227", "zhong__228", "zhong__229", "zhong__230"
                    , "zhong__231"), character);
            gameNode.addChild(line[i]);
            line[i].moveTo(0, 25 * (lineNum - i - 1));
        }
    }

    /**
     * Positions the block by moving gameNode only; the lines keep their offsets within it.
     */
    public void setXY(float x, float y) {
        gameNode.moveTLTo(x, y);

    }

    /**
     * Splits text across the first num line sprites, and num must be at most lineNum. Null or
     * empty text returns early and leaves every line as it was.
     */
    public void setText(String text, int num) {
        if (text == null) {
            return;
        }

        if (text.length() == 0) {
            return;
        }

        FLog.e("tutor", "content = " + text);

        // End index of the chunk built so far, which also becomes the start index of the next
        // chunk.
        int count = 0;

        int piece = text.length();

        // Characters per line, rounded to the nearest whole number. For example, 23 characters
        // over 3 lines gives 23/3 = 7.67 + 0.5, which is 8. Rounding down leaves a tail that the
        // last line takes up, and rounding up can empty the last line early. A num of zero makes the
        // loop never run, since the float division gives infinity instead of throwing.
        int stringNumPerLine = (int) (piece * 1.0f / num + 0.5f);

        for (int i = 0; i < num; i++) {

            boolean isEnd = false;

            int start = count;

            count += stringNumPerLine;

            // Past the end of the text, or on the last allowed line, the chunk takes all remaining
            // characters, so no text is dropped even when rounding made the earlier chunks short.
            if (count >= piece || i == num - 1) {
                count = piece;
                isEnd = true;
            }

            // in English, extend the line to the next space so words are not split
            int space = 0;

            // Walks forward one character at a time until count + space points at a space or at
            // the end of the text. For example, "go to the shop" with num 2 gives 14 / 2 + 0.5,
            // which is 7; index 7 is 'h', so space reaches 2 and the first line ends at index 9 as
            // "go to the". The second chunk then takes the rest.
            while (!isEnd && GameData.isEnglish && count + space + 1 <= piece && !text.substring(count + space, count + space + 1).equals(" ")) {
                space++;
            }

            // If no space is found, the whole remainder goes into this line. The next pass then
            // gets an empty chunk, because count is already at the end, and the loop ends there.
            count += space;

            String content = text.substring(start, count);


            // The break point is left on the space, so the next chunk starts with it; trim removes
            // it, giving "shop" rather than " shop".
            content = content.trim();

            FLog.e("tutor", "s = " + content);


            line[i].setText(content);

            // Stops once the text is used up, so lines after this one are not written and keep any
            // text from an earlier call.
            if (isEnd) {
                break;
            }
        }
    }
}
