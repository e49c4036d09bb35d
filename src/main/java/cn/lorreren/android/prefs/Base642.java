/*
 * Encodes bytes into a Base64 variant whose alphabet puts lowercase letters first, then uppercase,
 * digits, '+' and '/', with p/q and I/J exchanged. A static block fills encodeTable with
 * index-to-character entries and decodeTable with the inverse, both from the same ranges and
 * swapped pairs; encode reads only encodeTable. Input is taken in 3-byte groups, each turned into
 * four 6-bit indexes, and a trailing one or two bytes become a four-character group padded with
 * '='.
 */
package cn.lorreren.android.prefs;

/** 
 * 基于Base64的一个编码类，通过该类可以直接对二进制的数据进行编码处理 
 */  
public final class Base642
{  
    /**
     * Indexed by character code; codes below 255 start at -1, and the alphabet ranges then
     * overwrite their entries with their 6-bit values.
     */
    private static byte[] decodeTable = new byte[256] ;  
    private static byte[] encodeTable = new byte[64] ;  
    static
    {  
        "\n".getBytes() ;  
        int i = 0 ;  
        int k = 0 ;  
        for(i = 0 ; i < 255 ; i ++ )  
        {  
            decodeTable[i] = -1 ;  
        }  
        // Letters a to z take 0 to 25 in order, then p and q are exchanged so p decodes to 16 and
        // q to 15, matching encodeTable[16] = 'p' and encodeTable[15] = 'q' below.
        for(i = 122 ; i >= 97 ; i -- )  
        {  
            decodeTable[i] = (byte) (i - 97) ;   // a-z [0~25] 
        }  
        decodeTable[112] = 16 ;                 // p 与 q 对调  
        decodeTable[113] = 15 ;  
        for(i = 90 ; i >= 65 ; i -- )  
        {  
            decodeTable[i] = (byte) ((i - 65) + 26) ;  // A-Z [26~51] 
        }  
        decodeTable[73] = 35 ;                  // I 与 J 对调  
        decodeTable[74] = 34 ;  
        for(i = 57 ; i >= 48 ; i -- )  
        {  
            decodeTable[i] = (byte) ((i - 48) + 52) ;   // 0-9 [52~61] 
        }  
        decodeTable['+'] = 62 ;             // +  
        decodeTable['/'] = 63 ;             // /  


        // Each range is written in order and its swapped pair overwritten afterwards, so for all
        // 64 values the two tables are exact inverses.
        for(i = 0 ; i <= 25 ; i ++ )  
        {  
            encodeTable[i]=(byte) (i + 97) ;  
        }  
        encodeTable[15]=(byte) (113) ;                  // 对应q  
        encodeTable[16]=(byte) (112) ;                  // 对应p  
        for(i = 26 , k = 0 ; i <= 51 ; i ++ , k ++)  
        {  
            encodeTable[i]=(byte) (k + 65) ;  
        }  
        encodeTable[34]=(byte) (74) ;                   // 对应J  
        encodeTable[35]=(byte) (73) ;                   // 对应I  
        for(i = 52 , k = 0 ; i <= 61 ; i ++ , k ++)  
        {  
            encodeTable[i]=(byte) (k + 48) ;  
        }  
        encodeTable[62] = (byte) ('+') ;  
        encodeTable[63] = (byte) ('/') ;  
    }  
    /** 
     * 数据编码 
     * @param data 读取到数据 
     * @return 返回编码后数据 
     */  
    public static byte[] encode(byte[] data)  
    {  
        // 存储最终的结果  
        byte[] temp = null ;  
        // 如果数据长度不是3的倍数则需要补齐  
        int len = data.length ;  
        // Output length: len*8 bits split into 24-bit groups, woDiv full groups give four
        // characters each and any remainder adds one padded group. E.g. 4 bytes: 32 bits, woDiv 1,
        // woRest 8, so 8 output bytes ending in "=="; empty input gives an empty array.
        int lenWorkObject = len << 3 ;      //数据的总位数  
        int woRest = lenWorkObject % 24 ;  
        int woDiv = lenWorkObject / 24 ;  
        byte bTemp = 0 ;  
        if(woRest != 0)  
        {  
            temp = new byte[((woDiv + 1) << 2)] ;  
        } else {  
            temp = new byte[woDiv << 2] ;  
        }  
        // 第一个字节的低2位  
        byte sixBit = 0 ;  
        int posWriteIn = 0 ;  
        int posReadOut = 0 ;  
        // Each group becomes four indexes: top 6 bits of byte 0; its low 2 bits with the top 4 of
        // byte 1; the low 4 of byte 1 with the top 2 of byte 2; the low 6 of byte 2. E.g. bytes
        // 77, 97, 110 give indexes 19, 22, 5, 46.
        for(posReadOut = 0 ; posReadOut < woDiv ; posReadOut ++)  
        {  
            // 一次读取3个字节  
            bTemp = data[posReadOut*3] ;  
            sixBit = (byte) (bTemp & 3) ;  
            // Shifting a negative byte sign-extends it, so the XOR clears the copied sign bits;
            // e.g. byte -128 shifted right 2 is -32, and -32 ^ 0xc0 cast to byte is 32. 0xf0 and
            // 0xfc do the same for midSixBit (0 to 15) and lowSixBit (0 to 3).
            byte highSixBit = (byte) ((bTemp & 0x80) == 0 ? (bTemp >> 2)  
                    : ((bTemp >> 2)^0xc0)) ;  
            bTemp = data[posReadOut*3 + 1] ;  
            byte lowNibble = (byte) (bTemp & 0x0f) ;  
            byte midSixBit = (byte) ((bTemp & 0x80) == 0 ? (bTemp >> 4)  
                    : ((bTemp >> 4)^0xf0)) ;  
            bTemp = data[posReadOut*3+2] ;  
            byte lowSixBit = (byte) ((bTemp & 0x80) == 0 ? (bTemp >> 6)  
                    : ((bTemp >> 6)^0xfc)) ;  
            temp[posWriteIn++] = encodeTable[highSixBit] ;  
            temp[posWriteIn++] = encodeTable[midSixBit | sixBit << 4] ;  
            temp[posWriteIn++] = encodeTable[lowNibble << 2 | lowSixBit] ;  
            temp[posWriteIn++] = encodeTable[bTemp & 0x3f] ;  
        }  
        // 对剩下的数据进行处理  
        posReadOut *= 3 ;  
        // One leftover byte: its 8 bits fill two indexes, the second padded with zero bits, and
        // two '=' follow.
        if(woRest == 8){  
            bTemp = data[posReadOut] ;  
            sixBit = (byte) (bTemp & 3) ;  
            byte highSixBit = (byte) ((bTemp & 0x80) == 0 ? (bTemp >> 2)  
                    : ((bTemp >> 2)^0xc0)) ;  
            temp[posWriteIn++] = encodeTable[highSixBit] ;  
            temp[posWriteIn++] = encodeTable[sixBit << 4] ;  
            temp[posWriteIn++] = '=' ;  
            temp[posWriteIn++] = '=' ;  
        } else if(woRest == 16){  
            bTemp = data[posReadOut] ;  
            sixBit = (byte) (bTemp & 3) ;  
            byte highSixBit = (byte) ((bTemp & 0x80) == 0 ? (bTemp >> 2)  
                    : ((bTemp >> 2)^0xc0)) ;  
            bTemp = data[posReadOut + 1] ;  
            byte lowNibble = (byte) (bTemp & 0x0f) ;  
            byte midSixBit = (byte) ((bTemp & 0x80) == 0 ? (bTemp >> 4)  
                    : ((bTemp >> 4)^0xf0)) ;  
            temp[posWriteIn++] = encodeTable[highSixBit] ;  
            temp[posWriteIn++] = encodeTable[midSixBit | sixBit << 4] ;  
            temp[posWriteIn++] = encodeTable[lowNibble << 2] ;  
            temp[posWriteIn++] = '=' ;  
        }  
        return temp ;  
    }  
}
