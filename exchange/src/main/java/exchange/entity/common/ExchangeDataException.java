/*
 * Checked exception that the factory wraps dom4j parse errors in, keeping message and cause;
 * DataTable throws it when rows are added before a head.
 */
package exchange.entity.common;

/**
 * 数据交换信息异常类
 */
public class ExchangeDataException extends Exception{
    private static final long serialVersionUID = -4776184940502427717L;

    public ExchangeDataException(String message){
        super(message);
    }

    public ExchangeDataException(Throwable throwable){
        super(throwable);
    }

    public ExchangeDataException(String message,Throwable throwable){
        super(message,throwable);
    }
}
