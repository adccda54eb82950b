/*
 * A curriculum section record. Its tipo string picks the localized heading in getNome and the item
 * kind in getTipoItens, and curriculoId ties it to a Curriculo. Three item classes point back to
 * it by secao_id; the getItens methods fetch them, each sorted by posicao descending. It also
 * carries ativo and completo flags, an icone string, a QR code type and up to three QR texts.
 * salvar stores the section and then calls the owning curriculum's salvar.
 */
package com.melbenia.resumecv.Entidades;

import android.content.Context;

import com.orm.dsl.Ignore;

import com.melbenia.resumecv.R;

import java.util.List;

import persistence.DatabaseRecord;

public class Secao extends DatabaseRecord {
    @Ignore
    public static int ITEM_TYPE_COMPLETE = 2;

    @Ignore
    public static int ITEM_TYPE_SIMPLE = 1;

    /**
     * The QR_TYPE values cover 0 to 7. QR_TYPE_DISABLED is 0, the same value an unset qrCodeType
     * holds.
     */
    @Ignore
    public static int QR_TYPE_CALL = 5;

    @Ignore
    public static int QR_TYPE_DISABLED = 0;

    @Ignore
    public static int QR_TYPE_EMAIL = 6;

    @Ignore
    public static int QR_TYPE_PLAIN_TEXT = 7;

    @Ignore
    public static int QR_TYPE_SOCIAL_MEDIA = 4;

    @Ignore
    public static int QR_TYPE_VCARD = 1;

    @Ignore
    public static int QR_TYPE_WEBSITE = 2;

    @Ignore
    public static int QR_TYPE_WHATSAPP = 3;

    String nome;
    String tipo;
    Long curriculoId;
    boolean ativo;
    String icone;
    boolean completo;
    private int qrCodeType;
    private String qrCodeText1;
    private String qrCodeText2;
    private String qrCodeText3;

    @Override
    public String toString() {
        return "Secao{" +
                "nome='" + nome + '\'' +
                ", tipo='" + tipo + '\'' +
                ", curriculoId=" + curriculoId +
                ", ativo=" + ativo +
                ", icone='" + icone + '\'' +
                ", completo=" + completo +
                ", qrCodeType=" + qrCodeType +
                ", qrCodeText1='" + qrCodeText1 + '\'' +
                ", qrCodeText2='" + qrCodeText2 + '\'' +
                ", qrCodeText3='" + qrCodeText3 + '\'' +
                '}';
    }

    public Long getCurriculoId() {
        return this.curriculoId;
    }

    public String getIcone() {
        return this.icone;
    }

    public List<ItemSecaoCompleta> getItensCompletos() {
        // The query binds this section's id as a string, so getId() must be non-null; the section
        // must already have an id before any of the three item lookups runs.
        String[] argsComplete = new String[1];
        argsComplete[0] = this.getId().toString();

        return DatabaseRecord.find(ItemSecaoCompleta.class, "secao_id = ? ORDER BY posicao DESC", argsComplete);
    }

    public List<ItemSecaoReferencias> getItensReferencias() {
        String[] argsRef = new String[1];
        argsRef[0] = this.getId().toString();

        return DatabaseRecord.find(ItemSecaoReferencias.class, "secao_id = ? ORDER BY posicao DESC", argsRef);
    }

    public List<ItemSecaoSimples> getItensSimples() {
        String[] argsSimples = new String[1];
        argsSimples[0] = this.getId().toString();

        return DatabaseRecord.find(ItemSecaoSimples.class, "secao_id = ? ORDER BY posicao DESC", argsSimples);
    }

    /**
     * Fixed types return a localized string resource whatever nome holds. Only "completa" and
     * "simples" return the stored nome, and any other tipo yields "". For example, tipo "idiomas"
     * returns ctx.getString(R.string.idiomas). tipo must be non-null, because equals is called on
     * it.
     */
    public String getNome(Context ctx) {
        if (tipo.equals("pessoal")) {
            return ctx.getString(R.string.pessoal);
        } else if (tipo.equals("objetivo")) {
            return ctx.getString(R.string.objetivo);
        } else if (tipo.equals("experiencia")) {
            return ctx.getString(R.string.experiencia);
        } else if (tipo.equals("educacao")) {
            return ctx.getString(R.string.educacao);
        } else if (tipo.equals("habilidades")) {
            return ctx.getString(R.string.habilidades);
        } else if (tipo.equals("idiomas")) {
            return ctx.getString(R.string.idiomas);
        } else if (tipo.equals("certificados")) {
            return ctx.getString(R.string.certificados);
        } else if (tipo.equals("elvavia")) {
            return ctx.getString(R.string.elvavia);
        } else if (tipo.equals("referencias")) {
            return ctx.getString(R.string.referencias);
        } else if (tipo.equals("resumo")) {
            return ctx.getString(R.string.resumo);
        } else if (tipo.equals("qrcode")) {
            return ctx.getString(R.string.qrcode);
        } else if (tipo.equals("completa") || tipo.equals("simples")) {
            return nome;
        } else {
            return "";
        }
    }

    public String getQrCodeText1() {
        return qrCodeText1;
    }

    public String getQrCodeText2() {
        return qrCodeText2;
    }

    public String getQrCodeText3() {
        return qrCodeText3;
    }

    public int getQrCodeType() {
        return qrCodeType;
    }

    public String getTipo() {
        return this.tipo;
    }

    /**
     * Worked cases: "educacao" gives ITEM_TYPE_COMPLETE (2) and "idiomas" gives ITEM_TYPE_SIMPLE
     * (1). Types in neither list, such as "referencias", "pessoal" or "qrcode", fall through to
     * -1. tipo must be non-null.
     */
    public int getTipoItens() {
        if (tipo.equals("experiencia") || tipo.equals("educacao") || tipo.equals("certificados") || tipo.equals("completa")) {
            return ITEM_TYPE_COMPLETE;
        } else if (tipo.equals("habilidades") || tipo.equals("idiomas") || tipo.equals("elvavia") || tipo.equals("simples")) {
            return ITEM_TYPE_SIMPLE;
        }

        return -1;
    }

    public boolean isAtivo() {
        return this.ativo;
    }

    public boolean isCompleto() {
        return completo;
    }

    /**
     * Unlike the item classes, the section saves itself before it looks up and saves its
     * Curriculo. curriculoId must name a stored Curriculo.
     */
    public void salvar() {
        this.save();

        Curriculo curriculo = DatabaseRecord.findById(Curriculo.class, this.curriculoId);
        curriculo.salvar();
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void setCompleto(boolean completo) {
        this.completo = completo;
    }

    public void setCurriculoId(Long curriculoId) {
        this.curriculoId = curriculoId;
    }

    public void setIcone(String icone) {
        this.icone = icone;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setQrCodeText1(String qrCodeText1) {
        this.qrCodeText1 = qrCodeText1;
    }

    public void setQrCodeText2(String qrCodeText2) {
        this.qrCodeText2 = qrCodeText2;
    }

    public void setQrCodeText3(String qrCodeText3) {
        this.qrCodeText3 = qrCodeText3;
    }

    public void setQrCodeType(int qrCodeType) {
        this.qrCodeType = qrCodeType;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
